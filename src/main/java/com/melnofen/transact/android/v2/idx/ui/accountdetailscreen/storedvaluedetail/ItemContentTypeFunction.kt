/*
 * Turns a per-item content-type function into an index lookup over items; an out-of-range index
 * throws.
 */
package com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail

private class ItemContentTypeFunction(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
