/*
 * Renders a text payload as a barcode Bitmap using ZXing's MultiFormatWriter. encodeAsBitmap has
 * two paths: the exact string "PDF417" is encoded with no hints, and any other type string is
 * mapped through getBarcodeTypeForString and encoded with hints. Both paths turn the BitMatrix
 * into a row-major int pixel array and then into a Bitmap whose size comes from the matrix rather
 * than directly from the requested width and height.
 */
package com.melnofen.transact.android.v2.idx.utils

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import timber.log.Timber

class IDXBarCodeUtil {
     /**
      * Upper-cases the input before matching, so "code128" maps to CODE_128; any name not listed
      * yields null.
      */
     private fun getBarcodeTypeForString(barcodeType: String): BarcodeFormat? {
        return when (barcodeType.uppercase()) {
            "PDF417" -> BarcodeFormat.PDF_417
            "CODABAR" -> BarcodeFormat.CODABAR
            "CODE128" -> BarcodeFormat.CODE_128
            "CODE39" -> BarcodeFormat.CODE_39
            "CODE93" -> BarcodeFormat.CODE_93
            else -> null
        }
    }

    fun encodeAsBitmap(
        barcodeType: String,
        source: String,
        width: Int,
        height: Int
    ): Bitmap? {
        val bitmap: Bitmap?
        if (barcodeType == "PDF417") {
            // There are no hints and no try here, so an encoding exception reaches the caller
            // instead of producing null.
            val bitMatrix =
                MultiFormatWriter().encode(source, BarcodeFormat.PDF_417, width, height, null)
            val bitMatrixWidth = bitMatrix.width
            val bitMatrixHeight = bitMatrix.height
            val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)
            for (y in 0 until bitMatrixHeight) {
                for (x in 0 until bitMatrixWidth) {
                    pixels[y * bitMatrixWidth + x] =
                        if (bitMatrix.get(x, y))
                            // Set modules become Color.TRANSPARENT and unset ones white, stored in
                            // the RGB_565 bitmap created below.
                            Color.TRANSPARENT
                        else
                            Color.WHITE
                }
            }
            // The stride equals the matrix width, matching the y * width + x layout of the array.
            bitmap = Bitmap.createBitmap(pixels, 0, bitMatrixWidth, bitMatrixWidth, bitMatrixHeight,
                Bitmap.Config.RGB_565)
        } else {
            val encodeHintType: MutableMap<EncodeHintType, Any?> = HashMap()
            // Q error correction and a zero margin are requested as hints for the writer.
            encodeHintType[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.Q
           encodeHintType[EncodeHintType.MARGIN] = 0
            // An unrecognised type returns null before any encoding work starts.
            val bCodeType: BarcodeFormat = getBarcodeTypeForString(barcodeType) ?: return null
            // Encoding failures, such as content the chosen format rejects, are logged and turned
            // into a null result.
            val bitMatrix: BitMatrix = try {
                MultiFormatWriter().encode(source, bCodeType, width, height, encodeHintType)
            } catch (e: Exception) {
                Timber.e(e, "Failed to encode barcode")
                return null
            }
            val bitMatrixWidth = bitMatrix.width
            val bitMatrixHeight = bitMatrix.height
            val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)
            for (y in 0 until bitMatrixHeight) {
                // Row-major index: with a 200-wide matrix, pixel (5, 3) lands at 3 * 200 + 5 =
                // 605.
                val offset = y * bitMatrixWidth
                for (x in 0 until bitMatrixWidth) {
                    pixels[offset + x] =
                        if (bitMatrix.get(x, y)) {
                            Color.BLACK
                        } else {
                            Color.WHITE
                        }
                }
            }
            bitmap = Bitmap.createBitmap(
                bitMatrixWidth,
                bitMatrixHeight,
                Bitmap.Config.ARGB_8888
            )
            // Copies the whole array into the mutable ARGB_8888 bitmap with a stride of one row.
            bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight)
        }
        return bitmap
    }
}
