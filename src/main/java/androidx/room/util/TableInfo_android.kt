/*
 * Compares two table columns only by their position within the primary key.
 */
package androidx.room.util

infix fun TableInfo.Column.equalsInPrimaryKey(other: TableInfo.Column): Boolean = primaryKeyPosition == other.primaryKeyPosition
