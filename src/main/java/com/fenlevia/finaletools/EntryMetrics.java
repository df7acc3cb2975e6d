package com.fenlevia.finaletools;

/**
 * Page metrics of an entry, filled by the host in getEntryMetrics/getTgfEntryMetrics and kept
 * with an expression assignment or a bend.
 */
final class EntryMetrics {
}
