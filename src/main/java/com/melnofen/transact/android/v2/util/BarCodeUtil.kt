package com.melnofen.transact.android.v2.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Helper class for creating a Barcode image from string of digits and barcode type.
 */
class BarCodeUtil {

    /**
     * Create a bitmap of barcode based on given inputs.
     *
     * @param barcodeType The barcode format to be rendered.
     * @param source The contents to encode in the barcode.
     * @param width The desired width (in pixels).
     * @param height The desired height (in pixels).
     * @return The barcode bitmap, null if the contents could not be encoded.
     */
    fun encodeAsBitmap(barcodeType: String, source: String, width: Int, height: Int): Bitmap? {
        val hints: MutableMap<EncodeHintType, Any> = HashMap()
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.Q
        // A zero margin drops ZXing's default quiet zone, so the bars span the whole bitmap and
        // any surrounding white space must come from the layout.
        hints[EncodeHintType.MARGIN] = 0

        val bitMatrix: BitMatrix
        // An unsupported type and contents the chosen format cannot encode both end up in the
        // catch and yield null.
        try {
            val barcodeFormatFormat = getBarcodeTypeForString(barcodeType)
            bitMatrix = MultiFormatWriter().encode(
                source,
                barcodeFormatFormat,
                width,
                height,
                hints
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        // The matrix can differ from the requested width and height, so the bitmap is sized from
        // the matrix.
        val matrixWidth = bitMatrix.width
        val matrixHeight = bitMatrix.height
        // Row-major layout: in a 300-wide matrix, pixel (2, 1) lands at index 302.
        val pixels = IntArray(matrixWidth * matrixHeight)
        for (y in 0 until matrixHeight) {
            val offset = y * matrixWidth
            for (x in 0 until matrixWidth) {
                pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
        return bitmap
    }

    /**
     * Get Barcode format from a string value.
     * @param barcodeType
     * @return BarcodeFormat
     */
    private fun getBarcodeTypeForString(barcodeType: String): BarcodeFormat {
        when (barcodeType) {
            "Code39" -> {
                return BarcodeFormat.CODE_39
            }
            "Code128" -> {
                return BarcodeFormat.CODE_128
            }
            "Codabar" -> {
                return BarcodeFormat.CODABAR
            }
            "Code93" -> {
                return BarcodeFormat.CODE_93
            }
        }
        // Any other string, including a different case such as "code39", throws here and is caught
        // by encodeAsBitmap.
        throw Exception("Unsupported barcode format")
    }

}
