package com.melnofen.transact.android.v2.idx.repository.barcode

/**
 * Format type enum for barcodes
 */
enum class FormatType(val format: String) {
    /**
     * Each constant's format string equals its name; keep them equal when adding one.
     */
    CODABAR("CODABAR"),
    CODE128("CODE128"),
    CODE39("CODE39"),
    CODE93("CODE93"),
    PDF417("PDF417")
}
