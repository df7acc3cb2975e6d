package com.fenlevia.finaletools;

import com.fenlevia.util.StringStringHashMap;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Holds only static lookup tables and patterns, with no instance state. valMap maps integer arrays
 * to chord-kind strings. suffixMap maps suffix text such as "7b9" or "-7" to strings of the same
 * format. The patterns match pieces of suffix text. The three static blocks run once, in order,
 * when the class initialises.
 */
final class Harmony
{

    /**
     * Lookups go through HashMap, so an entry is found only when the probe array is equal under
     * HarmArray's equals and hashCode, and a later put with an equal key replaces the earlier
     * value. Every key here lists its numbers in ascending order. Keep new keys in that order: the
     * same numbers in another order form a different key unless HarmArray's equality ignores
     * order. Class initialisation makes the filled map visible to all threads. A put made after
     * initialisation would need its own locking, since HashMap does not synchronise.
     */
    private static final Map<HarmArray, String> valMap;
    /**
     * Keys are exact suffix strings. Nothing in this class folds case, spacing or token order, so
     * each spelling a user may type needs its own put. Values use the same format as valMap's.
     */
    private static final StringStringHashMap suffixMap;
    private static final Pattern symbolPattern;
    /**
     * Inside the class the leading '-' is literal because it comes first, and '^' is literal
     * because it does not. Moving '^' to the front would turn the class into a negation that
     * matches almost every character. There is no position rule here, so "7-5" contains a match
     * even though symbolPattern finds none in it.
     */
    private static final Pattern anySymbolPattern;

    private static final Pattern notMajorPattern;
    private static final Pattern majorPattern;
    private static final Pattern minorPattern;
    private static final Pattern augPattern;
    private static final Pattern dimPattern;
    private static final Pattern susPattern;
    private static final Pattern parenPattern;
    private static final Pattern bracketPattern;
    private static final Pattern whitespacePattern;

    private static final Pattern kindAfterDegreesPattern;
    private static final Pattern susAfterDegreesPattern;

    static {
        // These locals exist only inside this block, which is why the next block declares its own
        // "major", "majorDegrees" and "minor". Some values here are written out in full, such as
        // "minor-degrees-add-2-0", rather than built from these locals. A search for a value must
        // therefore cover both forms.
        final String major = "major";
        final String majorDegrees = "major-degrees-";
        final String minor = "minor";

        // Every value uses one format: a kind name, optionally followed by "-degrees-" and then
        // triples of operation (add, alter or subtract), degree number and signed alteration, all
        // joined by hyphens. A negative alteration therefore shows up as a double hyphen. For
        // example, "dominant-degrees-alter-5--1-add-9--1" reads as kind "dominant", then alter 5
        // by -1, then add 9 with -1. Kind names such as "half-diminished" and "suspended-fourth"
        // contain hyphens too, so these strings cannot be read by splitting on every hyphen.
        valMap = new HashMap<HarmArray, String>();

        // Most shapes appear twice, once with a leading -12 and once without, both mapping to the
        // same string. Both are needed because an array with -12 and one without it are different
        // keys. A new shape added in only one form is found only for that form.
        valMap.put(new HarmArray(-8, -5), major);
        valMap.put(new HarmArray(-12, -8, -5), major);
        valMap.put(new HarmArray(-8, -6), majorDegrees+"alter-5--1");
        valMap.put(new HarmArray(-12, -8, -6), majorDegrees+"alter-5--1");
        // Not every shape has a -12 partner. This key, like (-6, -3, 3), (-5, -2, 4) and (-5, -1,
        // 3), is listed alone, so only that exact array reaches its value.
        valMap.put(new HarmArray(-6, 4), majorDegrees+"alter-5--1");
        valMap.put(new HarmArray(-10, -8, -5), majorDegrees+"add-2-0");
        valMap.put(new HarmArray(-12, -10, -8, -5), majorDegrees+"add-2-0");
        valMap.put(new HarmArray(-10, -9, -5), "minor-degrees-add-2-0");
        valMap.put(new HarmArray(-12, -10, -9, -5), "minor-degrees-add-2-0");
        valMap.put(new HarmArray(-8, -7, -5), majorDegrees+"add-4-0");
        valMap.put(new HarmArray(-12, -8, -7, -5), majorDegrees+"add-4-0");
        valMap.put(new HarmArray(-9, -7, -5), minor+"-degrees-add-4-0");
        valMap.put(new HarmArray(-12, -9, -7, -5), minor+"-degrees-add-4-0");
        valMap.put(new HarmArray(-8, -5, 2), majorDegrees+"add-9-0");
        valMap.put(new HarmArray(-12, -8, -5, 2), majorDegrees+"add-9-0");
        valMap.put(new HarmArray(-8, -6, 9), majorDegrees+"add-13-0");
        valMap.put(new HarmArray(-12, -8, -6, 9), majorDegrees+"add-13-0");
        valMap.put(new HarmArray(-9, -5), minor);
        valMap.put(new HarmArray(-12, -9, -5), minor);
        valMap.put(new HarmArray(-10, -9, -5), minor+"-degrees-add-2-0");
        valMap.put(new HarmArray(-12, -10, -9, -5), minor+"-degrees-add-2-0");
        valMap.put(new HarmArray(-9, -5, 2), minor+"-degrees-add-9-0");
        valMap.put(new HarmArray(-12, -9, -5, 2), minor+"-degrees-add-9-0");
        valMap.put(new HarmArray(-8, -4), "augmented");
        valMap.put(new HarmArray(-12, -8, -4), "augmented");
        valMap.put(new HarmArray(-9, -6), "diminished");
        valMap.put(new HarmArray(-12, -9, -6), "diminished");
        valMap.put(new HarmArray(-9, -6, -1), "diminished-degrees-add-7-1");
        valMap.put(new HarmArray(-12, -9, -6, -1), "diminished-degrees-add-7-1");
        valMap.put(new HarmArray(-10, -5), "suspended-second");
        valMap.put(new HarmArray(-12, -10, -5), "suspended-second");
        valMap.put(new HarmArray(-10, -5, -2), "suspended-second-degrees-add-7-0");
        valMap.put(new HarmArray(-12, -10, -5, -2), "suspended-second-degrees-add-7-0");
        valMap.put(new HarmArray(-7, -5), "suspended-fourth");
        valMap.put(new HarmArray(-12, -7, -5), "suspended-fourth");
        valMap.put(new HarmArray(-7, -5, -2), "suspended-fourth-degrees-add-7-0");
        valMap.put(new HarmArray(-12, -7, -5, -2), "suspended-fourth-degrees-add-7-0");
        valMap.put(new HarmArray(-12, -10, -7, -5, -2), "suspended-fourth-degrees-add-2-0-add-7-0");
        valMap.put(new HarmArray(-12, -10, -7, -2), "suspended-fourth-degrees-add-2-0-subtract-5-0-add-7-0");
        valMap.put(new HarmArray(-7, -5, -2, 2), "suspended-fourth-degrees-add-7-0-add-9-0");
        valMap.put(new HarmArray(-12, -7, -5, -2, 2), "suspended-fourth-degrees-add-7-0-add-9-0");
        valMap.put(new HarmArray(-7, -5, -2, 1), "suspended-fourth-degrees-add-7-0-add-9--1");
        valMap.put(new HarmArray(-12, -7, -5, -2, 1), "suspended-fourth-degrees-add-7-0-add-9--1");
        valMap.put(new HarmArray(-7, -5, -2, 9), "suspended-fourth-degrees-add-7-0-add-13-0");
        valMap.put(new HarmArray(-12, -7, -5, -2, 9), "suspended-fourth-degrees-add-7-0-add-13-0");
        valMap.put(new HarmArray(-7, -5, -2, 5, 9), "suspended-fourth-degrees-add-7-0-add-11-0-add-13-0");
        valMap.put(new HarmArray(-12, -7, -5, -2, 5, 9), "suspended-fourth-degrees-add-7-0-add-11-0-add-13-0");
        valMap.put(new HarmArray(-7, -5, -2, 2, 5), "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0");
        valMap.put(new HarmArray(-12, -7, -5, -2, 2, 5), "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0");
        valMap.put(new HarmArray(-7, -5, -2, 2, 6), "suspended-fourth-degrees-add-7-0-add-9-0-add-11-1");
        valMap.put(new HarmArray(-12, -7, -5, -2, 2, 6), "suspended-fourth-degrees-add-7-0-add-9-0-add-11-1");
        valMap.put(new HarmArray(-7, -5, -2, 2, 5, 9), "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0-add-13-0");
        valMap.put(new HarmArray(-12, -7, -5, -2, 2, 5, 9), "suspended-fourth-degrees-add-7-0-add-9-0-add-11-0-add-13-0");
        valMap.put(new HarmArray(-7, -5, -2, 1, 5, 9), "suspended-fourth-degrees-add-7-0-add-9--1-add-11-0-add-13-0");
        valMap.put(new HarmArray(-12, -7, -5, -2, 1, 5, 9), "suspended-fourth-degrees-add-7-0-add-9--1-add-11-0-add-13-0");
        valMap.put(new HarmArray(-9, -6, -3), "diminished-seventh");
        valMap.put(new HarmArray(-12, -9, -6, -3), "diminished-seventh");
        valMap.put(new HarmArray(-6, -3, 3), "diminished-seventh");
        valMap.put(new HarmArray(-8, -4, -2), "augmented-seventh");
        valMap.put(new HarmArray(-12, -8, -4, -2), "augmented-seventh");
        valMap.put(new HarmArray(-9, -6, -2), "half-diminished");
        valMap.put(new HarmArray(-12, -9, -6, -2), "half-diminished");
        valMap.put(new HarmArray(-9, -6, -2, 2), "half-diminished-degrees-add-9-0");
        valMap.put(new HarmArray(-12, -9, -6, -2, 2), "half-diminished-degrees-add-9-0");
        valMap.put(new HarmArray(-9, -5, -1), "major-minor");
        valMap.put(new HarmArray(-12, -9, -5, -1), "major-minor");
        valMap.put(new HarmArray(-9, -5, -1, 2), "major-minor-degrees-add-9-0");
        valMap.put(new HarmArray(-12, -9, -5, -1, 2), "major-minor-degrees-add-9-0");
        valMap.put(new HarmArray(-9, -4, -1), "major-minor-degrees-alter-5-1");
        valMap.put(new HarmArray(-12, -9, -4, -1), "major-minor-degrees-alter-5-1");
        valMap.put(new HarmArray(-8, -5, -3), "major-sixth");
        valMap.put(new HarmArray(-12, -8, -5, -3), "major-sixth");
        valMap.put(new HarmArray(-8, -5, -3, 2), "major-sixth-degrees-add-9-0");
        valMap.put(new HarmArray(-12, -8, -5, -3, 2), "major-sixth-degrees-add-9-0");
        valMap.put(new HarmArray(-9, -5, -3), "minor-sixth");
        valMap.put(new HarmArray(-12, -9, -5, -3), "minor-sixth");
        valMap.put(new HarmArray(-9, -5, -3, 2), "minor-sixth-degrees-add-9-0");
        valMap.put(new HarmArray(-12, -9, -5, -3, 2), "minor-sixth-degrees-add-9-0");
        valMap.put(new HarmArray(-8, -5, -2), "dominant");
        valMap.put(new HarmArray(-12, -8, -5, -2), "dominant");
        valMap.put(new HarmArray(-5, -2, 4), "dominant");
        valMap.put(new HarmArray(-8, -6, -2), "dominant-degrees-alter-5--1");
        valMap.put(new HarmArray(-12, -8, -6, -2), "dominant-degrees-alter-5--1");
        valMap.put(new HarmArray(-8, -5, -2, 1), "dominant-degrees-add-9--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1), "dominant-degrees-add-9--1");
        valMap.put(new HarmArray(-8, -4, -2, 1), "dominant-degrees-alter-5-1-add-9--1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 1), "dominant-degrees-alter-5-1-add-9--1");
        valMap.put(new HarmArray(-8, -6, -2, 1), "dominant-degrees-alter-5--1-add-9--1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 1), "dominant-degrees-alter-5--1-add-9--1");
        valMap.put(new HarmArray(-8, -5, -2, 8), "dominant-degrees-add-13--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 8), "dominant-degrees-add-13--1");
        valMap.put(new HarmArray(-8, -5, -2, 3), "dominant-degrees-add-9-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 3), "dominant-degrees-add-9-1");
        valMap.put(new HarmArray(-8, -4, -2, 3), "dominant-degrees-alter-5-1-add-9-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 3), "dominant-degrees-alter-5-1-add-9-1");
        valMap.put(new HarmArray(-8, -6, -2, 3), "dominant-degrees-alter-5--1-add-9-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 3), "dominant-degrees-alter-5--1-add-9-1");
        // Here the -12 form comes first. Insertion order has no effect on HashMap lookups, so the
        // two forms of a pair may appear in either order.
        valMap.put(new HarmArray(-12, -8, -5, -2, 1, 3), "dominant-degrees-add-9--1-add-9-1");
        valMap.put(new HarmArray(-8, -5, -2, 1, 3), "dominant-degrees-add-9--1-add-9-1");
        valMap.put(new HarmArray(-12, -8, -2, 1, 3), "dominant-degrees-subtract-5-0-add-9--1-add-9-1");
        valMap.put(new HarmArray(-8, -2, 1, 3), "dominant-degrees-subtract-5-0-add-9--1-add-9-1");
        valMap.put(new HarmArray(-8, -5, -2, 1, 6), "dominant-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1, 6), "dominant-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-8, -6, -5, -2, 1), "dominant-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -5, -2, 1), "dominant-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-8, -4, -2, 1, 6), "dominant-degrees-alter-5-1-add-9--1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 1, 6), "dominant-degrees-alter-5-1-add-9--1-add-11-1");
        valMap.put(new HarmArray(-8, -6, -2, 1, 6), "dominant-degrees-alter-5--1-add-9--1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 1, 6), "dominant-degrees-alter-5--1-add-9--1-add-11-1");
        valMap.put(new HarmArray(-8, -5, -2, 3, 6), "dominant-degrees-add-9-1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 3, 6), "dominant-degrees-add-9-1-add-11-1");
        valMap.put(new HarmArray(-8, -4, -2, 3, 6), "dominant-degrees-alter-5-1-add-9-1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 3, 6), "dominant-degrees-alter-5-1-add-9-1-add-11-1");
        valMap.put(new HarmArray(-8, -6, -2, 3, 6), "dominant-degrees-alter-5--1-add-9-1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 3, 6), "dominant-degrees-alter-5--1-add-9-1-add-11-1");
        valMap.put(new HarmArray(-8, -5, -2, 6), "dominant-degrees-add-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 6), "dominant-degrees-add-11-1");
        valMap.put(new HarmArray(-8, -4, -2, 6), "dominant-degrees-alter-5-1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 6), "dominant-degrees-alter-5-1-add-11-1");
        valMap.put(new HarmArray(-8, -6, -2, 6), "dominant-degrees-alter-5--1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 6), "dominant-degrees-alter-5--1-add-11-1");
        valMap.put(new HarmArray(-8, -5, -1), "major-seventh");
        valMap.put(new HarmArray(-12, -8, -5, -1), "major-seventh");
        valMap.put(new HarmArray(-5, -1, 3), "major-seventh");
        valMap.put(new HarmArray(-8, -4, -1), "major-seventh-degrees-alter-5-1");
        valMap.put(new HarmArray(-12, -8, -4, -1), "major-seventh-degrees-alter-5-1");
        valMap.put(new HarmArray(-8, -6, -1), "major-seventh-degrees-alter-5--1");
        valMap.put(new HarmArray(-12, -8, -6, -1), "major-seventh-degrees-alter-5--1");
        valMap.put(new HarmArray(-8, -5, -1, 1), "major-seventh-degrees-add-9--1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 1), "major-seventh-degrees-add-9--1");
        valMap.put(new HarmArray(-8, -5, -1, 3), "major-seventh-degrees-add-9-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 3), "major-seventh-degrees-add-9-1");
        valMap.put(new HarmArray(-8, -5, -1, 1, 6), "major-seventh-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 1, 6), "major-seventh-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-8, -5, -1, 3, 6), "major-seventh-degrees-add-9-1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 3, 6), "major-seventh-degrees-add-9-1-add-11-1");
        valMap.put(new HarmArray(-8, -5, -1, 6), "major-seventh-degrees-add-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 6), "major-seventh-degrees-add-11-1");
        valMap.put(new HarmArray(-9, -5, -2), "minor-seventh");
        valMap.put(new HarmArray(-12, -9, -5, -2), "minor-seventh");
        valMap.put(new HarmArray(-5, -2, 3), "minor-seventh");
        valMap.put(new HarmArray(-9, -5, -2, 1), "minor-seventh-degrees-add-9--1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 1), "minor-seventh-degrees-add-9--1");
        valMap.put(new HarmArray(-9, -7, -2), "minor-seventh-degrees-add-4-0-subtract-5-0");
        valMap.put(new HarmArray(-12, -9, -7, -2), "minor-seventh-degrees-add-4-0-subtract-5-0");
        valMap.put(new HarmArray(-9, -5, -2, 3), "minor-seventh-degrees-add-9-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 3), "minor-seventh-degrees-add-9-1");
        valMap.put(new HarmArray(-9, -5, -2, 1, 6), "minor-seventh-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 1, 6), "minor-seventh-degrees-add-9--1-add-11-1");
        valMap.put(new HarmArray(-9, -5, -2, 3, 6), "minor-seventh-degrees-add-9-1-add-11-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 3, 6), "minor-seventh-degrees-add-9-1-add-11-1");
        valMap.put(new HarmArray(-9, -5, -2, 6), "minor-seventh-degrees-add-11-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 6), "minor-seventh-degrees-add-11-1");
        // This key and the next share a value, but neither is the other with -12 added or dropped.
        // They also reach beyond the -12 to 9 span the other keys keep to, down to -14 and up to
        // 10. Each is matched only by its exact array.
        valMap.put(new HarmArray(-14, -9, -4, -2), "minor-seventh-degrees-alter-5-1");
        valMap.put(new HarmArray(-2, 3, 8, 10), "minor-seventh-degrees-alter-5-1");
        valMap.put(new HarmArray(-8, -5, -2, 2), "dominant-ninth");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2), "dominant-ninth");
        valMap.put(new HarmArray(-8, -4, -2, 2), "dominant-ninth-degrees-alter-5-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 2), "dominant-ninth-degrees-alter-5-1");
        valMap.put(new HarmArray(-4, -2, 2), "dominant-ninth-degrees-alter-5-1");
        valMap.put(new HarmArray(-4, -2, 2, 8), "dominant-ninth-degrees-alter-5-1");
        valMap.put(new HarmArray(-8, -6, -2, 2), "dominant-ninth-degrees-alter-5--1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 2), "dominant-ninth-degrees-alter-5--1");
        valMap.put(new HarmArray(-8, -5, -2, 2, 8), "dominant-ninth-degrees-add-13--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2, 8), "dominant-ninth-degrees-add-13--1");
        valMap.put(new HarmArray(-8, -5, -2, 2, 6), "dominant-ninth-degrees-add-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2, 6), "dominant-ninth-degrees-add-11-1");
        valMap.put(new HarmArray(-8, -4, -2, 2, 6), "dominant-ninth-degrees-alter-5-1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 2, 6), "dominant-ninth-degrees-alter-5-1-add-11-1");
        valMap.put(new HarmArray(-8, -6, -2, 2, 6), "dominant-ninth-degrees-alter-5--1-add-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 2, 6), "dominant-ninth-degrees-alter-5--1-add-11-1");
        valMap.put(new HarmArray(-8, -5, -1, 2), "major-ninth");
        valMap.put(new HarmArray(-12, -8, -5, -1, 2), "major-ninth");
        valMap.put(new HarmArray(-9, -5, -2, 2), "minor-ninth");
        valMap.put(new HarmArray(-12, -9, -5, -2, 2), "minor-ninth");
        valMap.put(new HarmArray(-8, -5, -2, 2, 5), "dominant-11th");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2, 5), "dominant-11th");
        valMap.put(new HarmArray(-8, -4, -2, 2, 5), "dominant-11th-degrees-alter-5-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 2, 5), "dominant-11th-degrees-alter-5-1");
        valMap.put(new HarmArray(-8, -6, -2, 2, 5), "dominant-11th-degrees-alter-5--1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 2, 5), "dominant-11th-degrees-alter-5--1");
        valMap.put(new HarmArray(-8, -5, -2, 2, 5, 8), "dominant-11th-degrees-add-13--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2, 5, 8), "dominant-11th-degrees-add-13--1");
        valMap.put(new HarmArray(-8, -5, -2, 1, 5), "dominant-11th-degrees-alter-9--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1, 5), "dominant-11th-degrees-alter-9--1");
        valMap.put(new HarmArray(-8, -4, -2, 1, 5), "dominant-11th-degrees-alter-5-1-alter-9--1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 1, 5), "dominant-11th-degrees-alter-5-1-alter-9--1");
        valMap.put(new HarmArray(-8, -6, -2, 1, 5), "dominant-11th-degrees-alter-5--1-alter-9--1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 1, 5), "dominant-11th-degrees-alter-5--1-alter-9--1");
        valMap.put(new HarmArray(-8, -5, -2, 1, 5, 8), "dominant-11th-degrees-alter-9--1-add-13--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1, 5, 8), "dominant-11th-degrees-alter-9--1-add-13--1");
        valMap.put(new HarmArray(-8, -5, -2, 3, 5), "dominant-11th-degrees-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 3, 5), "dominant-11th-degrees-alter-9-1");
        valMap.put(new HarmArray(-8, -4, -2, 3, 5), "dominant-11th-degrees-alter-5-1-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 3, 5), "dominant-11th-degrees-alter-5-1-alter-9-1");
        valMap.put(new HarmArray(-8, -6, -2, 3, 5), "dominant-11th-degrees-alter-5--1-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 3, 5), "dominant-11th-degrees-alter-5--1-alter-9-1");
        valMap.put(new HarmArray(-8, -5, -2, 5), "dominant-11th-degrees-subtract-9-0");
        valMap.put(new HarmArray(-12, -8, -5, -2, 5), "dominant-11th-degrees-subtract-9-0");
        valMap.put(new HarmArray(-8, -4, -2, 5), "dominant-11th-degrees-alter-5-1-subtract-9-0");
        valMap.put(new HarmArray(-12, -8, -4, -2, 5), "dominant-11th-degrees-alter-5-1-subtract-9-0");
        valMap.put(new HarmArray(-8, -6, -2, 5), "dominant-11th-degrees-alter-5--1-subtract-9-0");
        valMap.put(new HarmArray(-12, -8, -6, -2, 5), "dominant-11th-degrees-alter-5--1-subtract-9-0");
        valMap.put(new HarmArray(-8, -5, -1, 2, 5), "major-11th");
        valMap.put(new HarmArray(-12, -8, -5, -1, 2, 5), "major-11th");
        valMap.put(new HarmArray(-8, -5, -1, 2, 6), "major-11th-degrees-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 2, 6), "major-11th-degrees-alter-11-1");
        valMap.put(new HarmArray(-8, -5, -1, 1, 5), "major-11th-degrees-alter-9--1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 1, 5), "major-11th-degrees-alter-9--1");
        valMap.put(new HarmArray(-8, -5, -1, 3, 5), "major-11th-degrees-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 3, 5), "major-11th-degrees-alter-9-1");
        valMap.put(new HarmArray(-8, -5, -1, 5), "major-11th-degrees-subtract-9-0");
        valMap.put(new HarmArray(-12, -8, -5, -1, 5), "major-11th-degrees-subtract-9-0");
        valMap.put(new HarmArray(-9, -5, -2, 2, 5), "minor-11th");
        valMap.put(new HarmArray(-12, -9, -5, -2, 2, 5), "minor-11th");
        valMap.put(new HarmArray(-9, -5, -2, 2, 6), "minor-11th-degrees-alter-11-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 2, 6), "minor-11th-degrees-alter-11-1");
        valMap.put(new HarmArray(-9, -5, -2, 1, 5), "minor-11th-degrees-alter-9--1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 1, 5), "minor-11th-degrees-alter-9--1");
        valMap.put(new HarmArray(-9, -5, -2, 3, 5), "minor-11th-degrees-alter-9-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 3, 5), "minor-11th-degrees-alter-9-1");
        valMap.put(new HarmArray(-9, -5, -2, 5), "minor-11th-degrees-subtract-9-0");
        valMap.put(new HarmArray(-12, -9, -5, -2, 5), "minor-11th-degrees-subtract-9-0");
        valMap.put(new HarmArray(-8, -5, -2, 2, 5, 9), "dominant-13th");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2, 5, 9), "dominant-13th");
        valMap.put(new HarmArray(-8, -4, -2, 2, 5, 9), "dominant-13th-degrees-alter-5-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 2, 5, 9), "dominant-13th-degrees-alter-5-1");
        valMap.put(new HarmArray(-8, -5, -2, 2, 6, 9), "dominant-13th-degrees-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2, 6, 9), "dominant-13th-degrees-alter-11-1");
        valMap.put(new HarmArray(-8, -4, -2, 2, 6, 9), "dominant-13th-degrees-alter-5-1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 2, 6, 9), "dominant-13th-degrees-alter-5-1-alter-11-1");
        valMap.put(new HarmArray(-8, -6, -2, 2, 6, 9), "dominant-13th-degrees-alter-5--1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 2, 6, 9), "dominant-13th-degrees-alter-5--1-alter-11-1");
        valMap.put(new HarmArray(-8, -5, -2, 1, 5, 9), "dominant-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1, 5, 9), "dominant-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-8, -5, -2, 1, 5, 9), "dominant-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1, 5, 9), "dominant-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-8, -5, -2, 1, 6, 9), "dominant-13th-degrees-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 1, 6, 9), "dominant-13th-degrees-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-8, -4, -2, 1, 6, 9), "dominant-13th-degrees-alter-5-1-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 1, 6, 9), "dominant-13th-degrees-alter-5-1-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-8, -6, -2, 1, 6, 9), "dominant-13th-degrees-alter-5--1-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 1, 6, 9), "dominant-13th-degrees-alter-5--1-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-8, -5, -2, 3, 5, 9), "dominant-13th-degrees-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 3, 5, 9), "dominant-13th-degrees-alter-9-1");
        valMap.put(new HarmArray(-8, -4, -2, 3, 5, 9), "dominant-13th-degrees-alter-5-1-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 3, 5, 9), "dominant-13th-degrees-alter-5-1-alter-9-1");
        valMap.put(new HarmArray(-8, -6, -2, 3, 5, 9), "dominant-13th-degrees-alter-5--1-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 3, 5, 9), "dominant-13th-degrees-alter-5--1-alter-9-1");
        valMap.put(new HarmArray(-8, -5, -2, 3, 6, 9), "dominant-13th-degrees-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -2, 3, 6, 9), "dominant-13th-degrees-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-8, -4, -2, 3, 6, 9), "dominant-13th-degrees-alter-5-1-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -4, -2, 3, 6, 9), "dominant-13th-degrees-alter-5-1-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-8, -6, -2, 3, 6, 9), "dominant-13th-degrees-alter-5--1-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -6, -2, 3, 6, 9), "dominant-13th-degrees-alter-5--1-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-8, -5, -2, 2, 9), "dominant-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -5, -2, 2, 9), "dominant-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-10, -8, -5, -3, -2), "dominant-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-12, -10, -8, -5, -3, -2), "dominant-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-8, -4, -2, 2, 9), "dominant-13th-degrees-alter-5-1-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -4, -2, 2, 9), "dominant-13th-degrees-alter-5-1-subtract-11-0");
        valMap.put(new HarmArray(-10, -8, -4, -3, -2), "dominant-13th-degrees-alter-5-1-subtract-11-0");
        valMap.put(new HarmArray(-12, -10, -8, -4, -3, -2), "dominant-13th-degrees-alter-5-1-subtract-11-0");
        valMap.put(new HarmArray(-8, -6, -2, 2, 9), "dominant-13th-degrees-alter-5--1-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -6, -2, 2, 9), "dominant-13th-degrees-alter-5--1-subtract-11-0");
        valMap.put(new HarmArray(-10, -8, -6, -3, -2), "dominant-13th-degrees-alter-5--1-subtract-11-0");
        valMap.put(new HarmArray(-12, -10, -8, -6, -3, -2), "dominant-13th-degrees-alter-5--1-subtract-11-0");
        valMap.put(new HarmArray(-8, -5, -2, 9), "dominant-13th-degrees-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -5, -2, 9), "dominant-13th-degrees-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-8, -4, -2, 9), "dominant-13th-degrees-alter-5-1-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -4, -2, 9), "dominant-13th-degrees-alter-5-1-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-8, -6, -2, 9), "dominant-13th-degrees-alter-5--1-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -6, -2, 9), "dominant-13th-degrees-alter-5--1-subtract-9-0-subtract-11-0");
        // As with the minor-seventh pair above, two unrelated arrays, one starting at -14, share
        // this value.
        valMap.put(new HarmArray(-14, -10, -8, -3), "dominant-13th-degrees-subtract-5-0-subtract-11-0");
        valMap.put(new HarmArray(-2, 2, 4, 9), "dominant-13th-degrees-subtract-5-0-subtract-11-0");
        valMap.put(new HarmArray(-8, -5, -1, 2, 5, 9), "major-13th");
        valMap.put(new HarmArray(-12, -8, -5, -1, 2, 5, 9), "major-13th");
        valMap.put(new HarmArray(-8, -5, -1, 2, 6, 9), "major-13th-degrees-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 2, 6, 9), "major-13th-degrees-alter-11-1");
        valMap.put(new HarmArray(-8, -5, -1, 1, 5, 9), "major-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 1, 5, 9), "major-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-8, -5, -1, 1, 6, 9), "major-13th-degrees-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 1, 6, 9), "major-13th-degrees-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-8, -5, -1, 3, 5, 9), "major-13th-degrees-alter-9-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 3, 5, 9), "major-13th-degrees-alter-9-1");
        valMap.put(new HarmArray(-8, -5, -1, 3, 6, 9), "major-13th-degrees-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-12, -8, -5, -1, 3, 6, 9), "major-13th-degrees-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-8, -5, -1, 2, 9), "major-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -5, -1, 2, 9), "major-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-8, -5, -1, 9), "major-13th-degrees-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-12, -8, -5, -1, 9), "major-13th-degrees-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-9, -5, -2, 2, 5, 9), "minor-13th");
        valMap.put(new HarmArray(-12, -9, -5, -2, 2, 5, 9), "minor-13th");
        valMap.put(new HarmArray(-9, -5, -2, 2, 6, 9), "minor-13th-degrees-alter-11-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 2, 6, 9), "minor-13th-degrees-alter-11-1");
        valMap.put(new HarmArray(-9, -5, -2, 1, 5, 9), "minor-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 1, 5, 9), "minor-13th-degrees-alter-9--1");
        valMap.put(new HarmArray(-9, -5, -2, 1, 6, 9), "minor-13th-degrees-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 1, 6, 9), "minor-13th-degrees-alter-9--1-alter-11-1");
        valMap.put(new HarmArray(-9, -5, -2, 3, 5, 9), "minor-13th-degrees-alter-9-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 3, 5, 9), "minor-13th-degrees-alter-9-1");
        valMap.put(new HarmArray(-9, -5, -2, 3, 6, 9), "minor-13th-degrees-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-12, -9, -5, -2, 3, 6, 9), "minor-13th-degrees-alter-9-1-alter-11-1");
        valMap.put(new HarmArray(-9, -5, -2, 2, 9), "minor-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-12, -9, -5, -2, 2, 9), "minor-13th-degrees-subtract-11-0");
        valMap.put(new HarmArray(-9, -5, -2, 9), "minor-13th-degrees-subtract-9-0-subtract-11-0");
        valMap.put(new HarmArray(-12, -9, -5, -2, 9), "minor-13th-degrees-subtract-9-0-subtract-11-0");
        // "power" is reached by a two-element and a one-element array, the shortest keys in the
        // map. No key is empty, so an empty array, like any array not listed, gets null from
        // valMap.get.
        valMap.put(new HarmArray(-12, -5), "power");
        valMap.put(new HarmArray(-5), "power");
    }

    static {
        // These locals are the stems for the values below, and each is shaped for what gets
        // appended to it. Stems ending in "-degrees-" take an operation directly, as in
        // majorDegrees+"add-2-0". "dom", "dim", "aug" and "majMin" have no trailing hyphen, so
        // what follows must start with one, as in dim+"-seventh" giving "diminished-seventh".
        // "sus" ends in "suspended-", so sus+"second" gives "suspended-second".
        final String major = "major";
        final String majorDegrees = "major-degrees-";
        final String minor = "minor";
        final String minorDegrees = "minor-degrees-";
        final String aug = "augmented";
        final String augDegrees = "augmented-degrees-";
        final String dim = "diminished";
        final String dimDegrees = "diminished-degrees-";
        final String other = "other-degrees-";
        final String dom = "dominant";
        final String majMin = "major-minor";
        final String majMinDegrees = "major-minor-degrees-";
        final String sus = "suspended-";
        // Stops just before the alteration of the added 7. Appending "0" gives
        // "suspended-fourth-degrees-add-7-0" and appending "1" gives "...add-7-1". Any further
        // triple must then start with its own hyphen, as in "0-add-9--1".
        final String susDegreesAdd7 = "suspended-fourth-degrees-add-7-";

        suffixMap = new StringStringHashMap();

        // major
        suffixMap.put("^", major);
        suffixMap.put("triad", major);
        suffixMap.put("^triad", major);
        // Plain, "^" and "^triad" spellings give the same value in this section: "b5", "^b5" and
        // "^triadb5" all yield major-degrees-alter-5--1.
        suffixMap.put("b5", majorDegrees+"alter-5--1");
        suffixMap.put("^b5", majorDegrees+"alter-5--1");
        suffixMap.put("^triadb5", majorDegrees+"alter-5--1");
        suffixMap.put("^^7", majorDegrees+"add-7-1");
        suffixMap.put("b9", majorDegrees+"add-9--1");
        suffixMap.put("^b9", majorDegrees+"add-9--1");
        suffixMap.put("b13", majorDegrees+"add-13--1");
        suffixMap.put("^b13", majorDegrees+"add-13--1");
        suffixMap.put("#9", majorDegrees+"add-9-1");
        suffixMap.put("^#9", majorDegrees+"add-9-1");
        suffixMap.put("#11", majorDegrees+"add-11-1");
        suffixMap.put("^#11", majorDegrees+"add-11-1");
        suffixMap.put("#5", majorDegrees+"alter-5-1");
        suffixMap.put("^#5", majorDegrees+"alter-5-1");

        // Both orders of the same tokens are listed here with an identical value. Elsewhere, two
        // spellings of one chord can give strings that differ in triple order.
        suffixMap.put("^+4+5", majorDegrees+"add-4-1-alter-5-1");
        suffixMap.put("^+5+4", majorDegrees+"add-4-1-alter-5-1");

        suffixMap.put("add2", majorDegrees+"add-2-0");
        suffixMap.put("^add2", majorDegrees+"add-2-0");
        suffixMap.put("2", majorDegrees+"add-2-0");
        suffixMap.put("^2", majorDegrees+"add-2-0");
        suffixMap.put("omit5", majorDegrees+"subtract-5-0");
        suffixMap.put("^omit5", majorDegrees+"subtract-5-0");
        suffixMap.put("no5", majorDegrees+"subtract-5-0");
        suffixMap.put("^no5", majorDegrees+"subtract-5-0");
        // Values with kind "other" carry the whole description in their triples. This one lists
        // degrees 2, 3, 4 and 5, while "2add6" lists 2, 3, 5 and 6.
        suffixMap.put("2add4", other+"add-2-0-add-3-0-add-4-0-add-5-0");
        suffixMap.put("24", other+"add-2-0-add-3-0-add-4-0-add-5-0");
        suffixMap.put("2add6", other+"add-2-0-add-3-0-add-5-0-add-6-0");
        suffixMap.put("26", other+"add-2-0-add-3-0-add-5-0-add-6-0");
        suffixMap.put("add4", majorDegrees+"add-4-0");
        suffixMap.put("^add4", majorDegrees+"add-4-0");
        suffixMap.put("^+4", majorDegrees+"add-4-0");
        suffixMap.put("4", majorDegrees+"add-4-0");
        suffixMap.put("^4", majorDegrees+"add-4-0");
        suffixMap.put("#4", majorDegrees+"add-4-1");
        suffixMap.put("add9", majorDegrees+"add-9-0");
        suffixMap.put("add9omit3", majorDegrees+"add-9-0-subtract-3-0");
        suffixMap.put("add9addb13", majorDegrees+"add-9-0-add-13--1");
        suffixMap.put("^add9", majorDegrees+"add-9-0");
        suffixMap.put("add11", majorDegrees+"add-11-0");
        suffixMap.put("^add11", majorDegrees+"add-11-0");
        suffixMap.put("add#11", majorDegrees+"add-11-1");
        suffixMap.put("^add#11", majorDegrees+"add-11-1");
        suffixMap.put("add13", majorDegrees+"add-13-0");
        suffixMap.put("^add13", majorDegrees+"add-13-0");
        // The value lists its triples in the order the tokens are written. "#9b5" yields add-9-1
        // then alter-5--1, while "b5#9" yields alter-5--1 then add-9-1. Each ordering is its own
        // key, so a new combination needs one entry per ordering a user might type.
        suffixMap.put("#9b5", majorDegrees+"add-9-1-alter-5--1");
        suffixMap.put("b5#9", majorDegrees+"alter-5--1-add-9-1");
        suffixMap.put("#9b13", majorDegrees+"add-9-1-add-13--1");
        suffixMap.put("b13#9", majorDegrees+"add-13--1-add-9-1");
        suffixMap.put("b9b13", majorDegrees+"add-9--1-add-13--1");
        suffixMap.put("b13b9", majorDegrees+"add-13--1-add-9--1");
        suffixMap.put("no3", majorDegrees+"subtract-3-0");
        suffixMap.put("no3rd", majorDegrees+"subtract-3-0");
        suffixMap.put("omit3", majorDegrees+"subtract-3-0");

        // minor
        suffixMap.put("-", minor);
        // Minor spellings begin with "-", such as "-add9" for minor-degrees-add-9-0. "-triad"
        // gives plain "minor", the same as the bare "-".
        suffixMap.put("-triad", minor);
        suffixMap.put("-2", minorDegrees+"add-2-0");
        suffixMap.put("-4", minorDegrees+"add-4-0");
        suffixMap.put("-b6", minorDegrees+"add-6--1");
        suffixMap.put("-b5", minorDegrees+"alter-5--1");
        suffixMap.put("-add2", minorDegrees+"add-2-0");
        suffixMap.put("-add4", minorDegrees+"add-4-0");
        suffixMap.put("-add6", minorDegrees+"add-6-0");
        suffixMap.put("-add9", minorDegrees+"add-9-0");
        suffixMap.put("-add11", minorDegrees+"add-11-0");
        suffixMap.put("-add13", minorDegrees+"add-13-0");
        suffixMap.put("-omit5", minorDegrees+"subtract-5-0");
        suffixMap.put("-no5", minorDegrees+"subtract-5-0");

        // aug
        suffixMap.put("+", aug);
        // After "+", the spellings "^7", "maj7" and "ma7" all give add-7-1. "+^9", "+maj9" and
        // "+ma9" add that raised 7 as well as the 9.
        suffixMap.put("+^7", augDegrees+"add-7-1");
        suffixMap.put("+^9", augDegrees+"add-7-1-add-9-0");
        suffixMap.put("+maj7", augDegrees+"add-7-1");
        suffixMap.put("+ma7", augDegrees+"add-7-1");
        suffixMap.put("+maj9", augDegrees+"add-7-1-add-9-0");
        suffixMap.put("+ma9", augDegrees+"add-7-1-add-9-0");
        // The same degree may be added twice with different alterations, here add-9-1 and
        // add-9--1. Code reading these values cannot assume each degree number occurs once.
        suffixMap.put("+add#9addb9", augDegrees+"add-9-1-add-9--1");
        suffixMap.put("+addb9add#9", augDegrees+"add-9--1-add-9-1");
        suffixMap.put("2+", other+"add-2-0-add-3-0-add-5-1");
        suffixMap.put("+add2", augDegrees+"add-2-0");

        // suspended
        suffixMap.put("sus2", sus+"second");
        // "2no3" and "2no3rd" give the suspended-second kind. The plain "no3" above gives
        // major-degrees-subtract-3-0 instead, so these keys are not a 2 combined with "no3".
        suffixMap.put("2no3", sus+"second");
        suffixMap.put("2no3rd", sus+"second");
        suffixMap.put("6sus2", sus+"second-degrees-add-6-0");
        suffixMap.put("7sus2", sus+"second-degrees-add-7-0");
        suffixMap.put("^7sus2", sus+"second-degrees-add-7-1");
        suffixMap.put("sus2sus4", sus+"second-degrees-add-4-0");
        suffixMap.put("569", sus+"second-degrees-add-6-0");
        suffixMap.put("2#4", sus+"second-degrees-add-4-1");
        suffixMap.put("sus2#11", sus+"second-degrees-add-11-1");
        suffixMap.put("sus", sus+"fourth");
        suffixMap.put("sus4", sus+"fourth");
        // The leading "-" adds no minor degree here: "-sus4" gives the same suspended-fourth value
        // as "sus4". "-7sus" and "-7sus4" below likewise give the same value as "7sus".
        suffixMap.put("-sus4", sus+"fourth");
        suffixMap.put("5sus4", sus+"fourth");
        suffixMap.put("4sus", sus+"fourth");
        suffixMap.put("2sus", sus+"fourth-degrees-add-2-0");
        suffixMap.put("2sus6", sus+"fourth-degrees-add-2-0-add-6-0");
        suffixMap.put("6sus", sus+"fourth-degrees-add-6-0");
        suffixMap.put("6sus4", sus+"fourth-degrees-add-6-0");
        suffixMap.put("69sus", sus+"fourth-degrees-add-6-0-add-9-0");
        suffixMap.put("69sus4", sus+"fourth-degrees-add-6-0-add-9-0");
        suffixMap.put("96sus", sus+"fourth-degrees-add-6-0-add-9-0");
        suffixMap.put("96sus4", sus+"fourth-degrees-add-6-0-add-9-0");
        // Appending "0" to susDegreesAdd7 gives an unaltered added 7; the caret spellings "^7sus4"
        // and "^74" append "1" instead. "74" without "sus" also gives the seventh with the
        // suspended fourth, and "7sus4-3" gives the same value as "7sus4".
        suffixMap.put("7sus", susDegreesAdd7+"0");
        suffixMap.put("sus7", susDegreesAdd7+"0");
        suffixMap.put("7sus4", susDegreesAdd7+"0");
        suffixMap.put("7sus4-3", susDegreesAdd7+"0");
        suffixMap.put("74", susDegreesAdd7+"0");
        suffixMap.put("^7sus4", susDegreesAdd7+"1");
        suffixMap.put("^74", susDegreesAdd7+"1");
        suffixMap.put("7susadd3", sus+"fourth-degrees-add-3-0-add-7-0");
        suffixMap.put("7sus4add3", sus+"fourth-degrees-add-3-0-add-7-0");
        suffixMap.put("-7sus", susDegreesAdd7+"0");
        suffixMap.put("-7sus4", susDegreesAdd7+"0");
        suffixMap.put("sus+7", susDegreesAdd7+"1");
        suffixMap.put("sus#7", susDegreesAdd7+"1");
        suffixMap.put("susb9", sus+"fourth-degrees-add-9--1");
        suffixMap.put("sus4b9", sus+"fourth-degrees-add-9--1");
        suffixMap.put("7susb9", susDegreesAdd7+"0-add-9--1");
        suffixMap.put("7sus9", susDegreesAdd7+"0-add-9-0");
        suffixMap.put("7sus#9", susDegreesAdd7+"0-add-9-1");
        suffixMap.put("sus79", susDegreesAdd7+"0-add-9-0");
        suffixMap.put("sus7b9", susDegreesAdd7+"0-add-9--1");
        suffixMap.put("sus7#9", susDegreesAdd7+"0-add-9-1");
        suffixMap.put("7sus+9", susDegreesAdd7+"0-add-9-1");
        suffixMap.put("7sus4b9", susDegreesAdd7+"0-add-9--1");
        suffixMap.put("7susb9add3", sus+"fourth-degrees-add-3-0-add-7-0-add-9--1");
        suffixMap.put("7sus4b9add3", sus+"fourth-degrees-add-3-0-add-7-0-add-9--1");
        suffixMap.put("7susadd10", susDegreesAdd7+"0-add-10-0");
        suffixMap.put("7sus4add10", susDegreesAdd7+"0-add-10-0");
        suffixMap.put("7sus13", susDegreesAdd7+"0-add-13-0");
        suffixMap.put("7susb13", susDegreesAdd7+"0-add-13--1");
        suffixMap.put("9sus", susDegreesAdd7+"0-add-9-0");
        suffixMap.put("^7susb5", sus+"fourth-degrees-alter-5--1-add-7-0");
        suffixMap.put("sus9", susDegreesAdd7+"0-add-9-0");
        suffixMap.put("9sus4", susDegreesAdd7+"0-add-9-0");
        suffixMap.put("9sus13", susDegreesAdd7+"0-add-9-0-add-13-0");
        suffixMap.put("9susb13", susDegreesAdd7+"0-add-9-0-add-13--1");
        suffixMap.put("9susadd10", susDegreesAdd7+"0-add-9-0-add-10-0");
        suffixMap.put("9sus4add10", susDegreesAdd7+"0-add-9-0-add-10-0");
        suffixMap.put("94", susDegreesAdd7+"0-add-9-0");
        suffixMap.put("^9sus", susDegreesAdd7+"1-add-9-0");
        suffixMap.put("^9sus4", susDegreesAdd7+"1-add-9-0");
        suffixMap.put("^94", susDegreesAdd7+"1-add-9-0");
        suffixMap.put("9sus#11", susDegreesAdd7+"0-add-9-0-add-11-1");
        suffixMap.put("9sus4#11", susDegreesAdd7+"0-add-9-0-add-11-1");
        suffixMap.put("11sus", susDegreesAdd7+"0-add-9-0-add-11-0");
        suffixMap.put("11sus4", susDegreesAdd7+"0-add-9-0-add-11-0");
        suffixMap.put("114", susDegreesAdd7+"0-add-9-0-add-11-0");
        suffixMap.put("13sus", susDegreesAdd7+"0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("sus13", susDegreesAdd7+"0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("13sus4", susDegreesAdd7+"0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("134", susDegreesAdd7+"0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("13susb9", susDegreesAdd7+"0-add-9--1-add-11-0-add-13-0");
        suffixMap.put("13sus4b9", susDegreesAdd7+"0-add-9--1-add-11-0-add-13-0");
        suffixMap.put("13sus9", susDegreesAdd7+"0-add-9-0-add-11-0-add-13-0");
        suffixMap.put("13sus#9", susDegreesAdd7+"0-add-9-1-add-11-0-add-13-0");
        suffixMap.put("13susadd10", susDegreesAdd7+"0-add-9-0-add-10-0-add-11-0-add-13-0");
        suffixMap.put("13sus4add10", susDegreesAdd7+"0-add-9-0-add-10-0-add-11-0-add-13-0");

        // diminished
        suffixMap.put("\u00b0", dim);
        suffixMap.put("\u00b0^", dimDegrees+"add-7-1");
        suffixMap.put("\u00b0^7", dimDegrees+"add-7-1");
        suffixMap.put("\u00b0maj7", dimDegrees+"add-7-1");
        suffixMap.put("\u00b0ma7", dimDegrees+"add-7-1");
        suffixMap.put("\u00b0add2", dimDegrees+"add-2-0");
        suffixMap.put("\u00b07", dim+"-seventh");
        suffixMap.put("7\u00b0", dim+"-seventh");
        suffixMap.put("\u00b07b9", dim+"-seventh-degrees-add-9--1");
        suffixMap.put("7\u00b0b9", dim+"-seventh-degrees-add-9--1");
        suffixMap.put("\u00b07#9", dim+"-seventh-degrees-add-9-1");
        suffixMap.put("7\u00b0#9", dim+"-seventh-degrees-add-9-1");
        suffixMap.put("\u00b079", dim+"-seventh-degrees-add-9-0");
        suffixMap.put("7\u00b09", dim+"-seventh-degrees-add-9-0");
        suffixMap.put("\u00b07add9", dim+"-seventh-degrees-add-9-0");
        suffixMap.put("7\u00b0add9", dim+"-seventh-degrees-add-9-0");
        suffixMap.put("\u00b0m7", dim+"-seventh-degrees-alter-7-2");
        suffixMap.put("\u00b07^7", dim+"-seventh-degrees-alter-7-2");
        suffixMap.put("\u00b07maj7", dim+"-seventh-degrees-alter-7-2");
        suffixMap.put("\u00b07ma7", dim+"-seventh-degrees-alter-7-2");
        suffixMap.put("\u00b07addmaj7", dim+"-seventh-degrees-add-7-1");
        suffixMap.put("\u00b07addma7", dim+"-seventh-degrees-add-7-1");
        suffixMap.put("7\u00b0^7", dim+"-seventh-degrees-alter-7-2");
        suffixMap.put("\u00b07b13", dim+"-seventh-degrees-add-13--1");
        suffixMap.put("7\u00b0b13", dim+"-seventh-degrees-add-13--1");
        suffixMap.put("\u00b07b13b9", dim+"-seventh-degrees-add-13--1-add-9--1");
        suffixMap.put("\u00b07b9b13", dim+"-seventh-degrees-add-9--1-add-13--1");
        suffixMap.put("7\u00b0b13b9", dim+"-seventh-degrees-add-13--1-add-9--1");
        suffixMap.put("7\u00b0b9b13", dim+"-seventh-degrees-add-9--1-add-13--1");
        // These two keys start with "-" like the minor keys but map to diminished-degrees-add-7-1.
        // The section comments only group the lines; the map itself has no sections, so a key's
        // position has no effect on lookup.
        suffixMap.put("-^7b5", dim+"-degrees-add-7-1");
        suffixMap.put("-M7b5", dim+"-degrees-add-7-1");

        // augmented seventh
        suffixMap.put("+7", aug+"-seventh");
        suffixMap.put("7+", aug+"-seventh");
        suffixMap.put("7aug", aug+"-seventh");
        suffixMap.put("+79", aug+"-seventh-degrees-add-9-0");
        suffixMap.put("+7b9", aug+"-seventh-degrees-add-9--1");
        suffixMap.put("7+b9", aug+"-seventh-degrees-add-9--1");
        suffixMap.put("+7#9", aug+"-seventh-degrees-add-9-1");
        suffixMap.put("7+#9", aug+"-seventh-degrees-add-9-1");
        suffixMap.put("+7#11", aug+"-seventh-degrees-add-11-1");
        suffixMap.put("7+#11", aug+"-seventh-degrees-add-11-1");
        suffixMap.put("+7b5b9", aug+"-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("7+b5b9", aug+"-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("+7b9b5", aug+"-seventh-degrees-add-9--1-alter-5--1");
        suffixMap.put("7+b9b5", aug+"-seventh-degrees-add-9--1-alter-5--1");
        suffixMap.put("+7b5#9", aug+"-seventh-degrees-alter-5--1-add-9-1");
        suffixMap.put("7+b5#9", aug+"-seventh-degrees-alter-5--1-add-9-1");
        suffixMap.put("+7#9b5", aug+"-seventh-degrees-add-9-1-alter-5--1");
        suffixMap.put("7+#9b5", aug+"-seventh-degrees-add-9-1-alter-5--1");
        suffixMap.put("+7b9#9", aug+"-seventh-degrees-add-9--1-add-9-1");
        suffixMap.put("7+b9#9", aug+"-seventh-degrees-add-9--1-add-9-1");
        suffixMap.put("+7#9b9", aug+"-seventh-degrees-add-9-1-add-9--1");
        suffixMap.put("7+#9b9", aug+"-seventh-degrees-add-9-1-add-9--1");
        suffixMap.put("+7#11b9", aug+"-seventh-degrees-add-11-1-add-9--1");
        suffixMap.put("7+#11b9", aug+"-seventh-degrees-add-11-1-add-9--1");
        suffixMap.put("+7b9#11", aug+"-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("7+b9#11", aug+"-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("+7#11#9", aug+"-seventh-degrees-add-11-1-add-9-1");
        suffixMap.put("7+#11#9", aug+"-seventh-degrees-add-11-1-add-9-1");
        suffixMap.put("+7#9#11", aug+"-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("7+#9#11", aug+"-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("+7b5b9#9", aug+"-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("+7b5#9b9", aug+"-seventh-degrees-alter-5--1-add-9-1-add-9--1");
        suffixMap.put("+7b9b5#9", aug+"-seventh-degrees-add-9--1-alter-5--1-add-9-1");
        suffixMap.put("+7b9#9b5", aug+"-seventh-degrees-add-9--1-add-9-1-alter-5--1");
        suffixMap.put("+7#9b5b9", aug+"-seventh-degrees-add-9-1-alter-5--1-add-9--1");
        suffixMap.put("+7#9b9b5", aug+"-seventh-degrees-add-9-1-add-9--1-alter-5--1");
        suffixMap.put("7+b5b9#9", aug+"-seventh-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("7+b5#9b9", aug+"-seventh-degrees-alter-5--1-add-9-1-add-9--1");
        suffixMap.put("7+b9b5#9", aug+"-seventh-degrees-add-9--1-alter-5--1-add-9-1");
        suffixMap.put("7+b9#9b5", aug+"-seventh-degrees-add-9--1-add-9-1-alter-5--1");
        suffixMap.put("7+#9b5b9", aug+"-seventh-degrees-add-9-1-alter-5--1-add-9--1");
        suffixMap.put("7+#9b9b5", aug+"-seventh-degrees-add-9-1-add-9--1-alter-5--1");

        // Augmented keys without a 7, such as "+9", "9+" and "9aug", still give augmented-seventh
        // values. A ninth spelling here carries the seventh with it.
        suffixMap.put("7+11", aug+"-seventh-degrees-add-11-0");
        suffixMap.put("+#9", aug+"-seventh-degrees-add-9-1");
        suffixMap.put("+b9", aug+"-seventh-degrees-add-9--1");
        suffixMap.put("+9", aug+"-seventh-degrees-add-9-0");
        suffixMap.put("9+", aug+"-seventh-degrees-add-9-0");
        suffixMap.put("9aug", aug+"-seventh-degrees-add-9-0");
        suffixMap.put("+9#11", aug+"-seventh-degrees-add-9-0-add-11-1");
        suffixMap.put("9+#11", aug+"-seventh-degrees-add-9-0-add-11-1");
        // Both "+7" and "7+" orders are listed with "^7", "maj7", "ma7" and "M7". All of them give
        // alter-7-1 on augmented-seventh, while "+^7" without the second 7 gives
        // augmented-degrees-add-7-1.
        suffixMap.put("+7^7", aug+"-seventh-degrees-alter-7-1");
        suffixMap.put("7+^7", aug+"-seventh-degrees-alter-7-1");
        suffixMap.put("+7maj7", aug+"-seventh-degrees-alter-7-1");
        suffixMap.put("+7ma7", aug+"-seventh-degrees-alter-7-1");
        suffixMap.put("7+maj7", aug+"-seventh-degrees-alter-7-1");
        suffixMap.put("7+ma7", aug+"-seventh-degrees-alter-7-1");
        suffixMap.put("+7M7", aug+"-seventh-degrees-alter-7-1");
        suffixMap.put("7+M7", aug+"-seventh-degrees-alter-7-1");

        // half dim & maj/min family
        suffixMap.put("\u00f8", "half-diminished");
        suffixMap.put("\u00f87", "half-diminished");
        suffixMap.put("\u00bddim", "half-diminished");
        suffixMap.put("\u00f89", "half-diminished-degrees-add-9-0");
        suffixMap.put("\u00f879", "half-diminished-degrees-add-9-0");
        suffixMap.put("\u00f8b9", "half-diminished-degrees-add-9--1");
        suffixMap.put("\u00f87b9", "half-diminished-degrees-add-9--1");
        suffixMap.put("\u00f811", "half-diminished-degrees-add-11-0");
        suffixMap.put("\u00f87add11", "half-diminished-degrees-add-11-0");
        suffixMap.put("\u00f813", "half-diminished-degrees-add-13-0");
        suffixMap.put("\u00f8b13", "half-diminished-degrees-add-13--1");
        suffixMap.put("\u00f8713", "half-diminished-degrees-add-13-0");
        suffixMap.put("\u00f87b13", "half-diminished-degrees-add-13--1");
        // After a leading "-", the spellings "^7", "^", "+7", "maj7", "ma7" and "m7" all map to
        // major-minor. So in this map "-m7" does not give minor-seventh; that comes from "-7"
        // further down.
        suffixMap.put("-^7", majMin);
        suffixMap.put("-^", majMin);
        suffixMap.put("-+7", majMin);
        suffixMap.put("-maj7", majMin);
        suffixMap.put("-ma7", majMin);
        suffixMap.put("-m7", majMin);
        suffixMap.put("-^7#5", majMinDegrees+"alter-5-1");
        suffixMap.put("-^#5", majMinDegrees+"alter-5-1");
        suffixMap.put("-+7#5", majMinDegrees+"alter-5-1");
        suffixMap.put("-maj7#5", majMinDegrees+"alter-5-1");
        suffixMap.put("-ma7#5", majMinDegrees+"alter-5-1");
        suffixMap.put("-M7#5", majMinDegrees+"alter-5-1");
        suffixMap.put("-maj9", majMinDegrees+"add-9-0");
        suffixMap.put("-ma9", majMinDegrees+"add-9-0");
        suffixMap.put("-^9", majMinDegrees+"add-9-0");
        suffixMap.put("-M9", majMinDegrees+"add-9-0");
        suffixMap.put("-11^7", majMinDegrees+"add-9-0-add-11-0");
        suffixMap.put("-11maj7", majMinDegrees+"add-9-0-add-11-0");
        suffixMap.put("-11ma7", majMinDegrees+"add-9-0-add-11-0");
        suffixMap.put("-11m7", majMinDegrees+"add-9-0-add-11-0");
        suffixMap.put("-maj11", majMinDegrees+"add-11-0");
        suffixMap.put("-ma11", majMinDegrees+"add-11-0");
        suffixMap.put("-^11", majMinDegrees+"add-11-0");
        suffixMap.put("-M11", majMinDegrees+"add-11-0");
        suffixMap.put("-9^7#11", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-9maj7#11", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-9ma7#11", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-9M7#11", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-9#11^7", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-9#11maj7", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-9#11ma7", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-9#11m7", majMinDegrees+"add-9-0-add-11-1");
        suffixMap.put("-maj13", majMinDegrees+"add-13-0");
        suffixMap.put("-ma13", majMinDegrees+"add-13-0");
        suffixMap.put("-M13", majMinDegrees+"add-13-0");
        suffixMap.put("-^13", majMinDegrees+"add-13-0");
        suffixMap.put("-^b13", majMinDegrees+"add-13--1");

        // "6" and "^6" give major-sixth. The "/" in "6/9" and "9/6" is part of the key text, and
        // the reversed orders "96" and "9/6" are listed too.
        suffixMap.put("6", "major-sixth");
        suffixMap.put("^6", "major-sixth");
        suffixMap.put("69", "major-sixth-degrees-add-9-0");
        suffixMap.put("6/9", "major-sixth-degrees-add-9-0");
        suffixMap.put("96", "major-sixth-degrees-add-9-0");
        suffixMap.put("9/6", "major-sixth-degrees-add-9-0");
        suffixMap.put("6add9", "major-sixth-degrees-add-9-0");
        suffixMap.put("^6add9", "major-sixth-degrees-add-9-0");
        suffixMap.put("^69", "major-sixth-degrees-add-9-0");
        suffixMap.put("^6/9", "major-sixth-degrees-add-9-0");
        suffixMap.put("^96", "major-sixth-degrees-add-9-0");
        suffixMap.put("^9/6", "major-sixth-degrees-add-9-0");
        suffixMap.put("69b5", "major-sixth-degrees-add-9-0-alter-5--1");
        suffixMap.put("96b5", "major-sixth-degrees-add-9-0-alter-5--1");
        suffixMap.put("69#11", "major-sixth-degrees-add-9-0-add-11-1");
        suffixMap.put("96#11", "major-sixth-degrees-add-9-0-add-11-1");
        suffixMap.put("^69#11", "major-sixth-degrees-add-9-0-add-11-1");
        suffixMap.put("^96#11", "major-sixth-degrees-add-9-0-add-11-1");

        suffixMap.put("-6", "minor-sixth");
        suffixMap.put("-69", "minor-sixth-degrees-add-9-0");
        suffixMap.put("-6/9", "minor-sixth-degrees-add-9-0");
        suffixMap.put("-6^", "minor-sixth-degrees-add-7-1");
        suffixMap.put("-96", "minor-sixth-degrees-add-9-0");
        suffixMap.put("-9/6", "minor-sixth-degrees-add-9-0");
        suffixMap.put("-6add9", "minor-sixth-degrees-add-9-0");
        suffixMap.put("-69#11", "minor-sixth-degrees-add-9-0-add-11-1");
        suffixMap.put("-96#11", "minor-sixth-degrees-add-9-0-add-11-1");
        // The bare "7" gives the dominant kind. The dominant variants below start with "7" and
        // add, alter or subtract degrees from it, for example "7b5" giving
        // dominant-degrees-alter-5--1.
        suffixMap.put("7", dom);
        suffixMap.put("7b5", "dominant-degrees-alter-5--1");
        suffixMap.put("7-5", "dominant-degrees-alter-5--1");
        suffixMap.put("7/6", "dominant-degrees-add-6-0");
        suffixMap.put("7b6", "dominant-degrees-add-6--1");
        suffixMap.put("79", "dominant-degrees-add-9-0");
        suffixMap.put("7add9", "dominant-degrees-add-9-0");
        suffixMap.put("7b9", "dominant-degrees-add-9--1");
        suffixMap.put("7-9", "dominant-degrees-add-9--1");
        suffixMap.put("79b5", "dominant-degrees-add-9-0-alter-5--1");
        suffixMap.put("79#5", "dominant-degrees-add-9-0-alter-5-1");
        suffixMap.put("7b13", "dominant-degrees-add-13--1");
        suffixMap.put("7-13", "dominant-degrees-add-13--1");
        suffixMap.put("7#4", "dominant-degrees-add-4-1");
        suffixMap.put("7+4", "dominant-degrees-add-4-1");
        suffixMap.put("7#5", "dominant-degrees-alter-5-1");
        suffixMap.put("7+5", "dominant-degrees-alter-5-1");
        suffixMap.put("7sus6", "dominant-degrees-subtract-5-0-add-6-0");
        suffixMap.put("7#9", "dominant-degrees-add-9-1");
        suffixMap.put("10", "dominant-degrees-add-9-1");
        suffixMap.put("7+9", "dominant-degrees-add-9-1");
        suffixMap.put("7#11", "dominant-degrees-add-11-1");
        suffixMap.put("711", "dominant-degrees-add-11-0");
        suffixMap.put("713", "dominant-degrees-add-13-0");
        suffixMap.put("713b5", "dominant-degrees-add-13-0-alter-5--1");
        suffixMap.put("7b513", "dominant-degrees-alter-5--1-add-13-0");
        suffixMap.put("713b9", "dominant-degrees-add-13-0-add-9--1");
        suffixMap.put("7b913", "dominant-degrees-add-9--1-add-13-0");
        suffixMap.put("7b5b9", "dominant-degrees-alter-5--1-add-9--1");
        suffixMap.put("7b9b5", "dominant-degrees-add-9--1-alter-5--1");
        suffixMap.put("7b5b13", "dominant-degrees-alter-5--1-add-13--1");
        suffixMap.put("7b13b5", "dominant-degrees-add-13--1-alter-5--1");
        // "7b9/b5" is the only dominant key with a slash between alterations. It gives the same
        // value as "7b9b5".
        suffixMap.put("7b9/b5", "dominant-degrees-add-9--1-alter-5--1");
        suffixMap.put("7b5b9omit3", "dominant-degrees-alter-5--1-add-9--1-subtract-3-0");
        suffixMap.put("7b9b5omit3", "dominant-degrees-add-9--1-alter-5--1-subtract-3-0");
        // "#5" and "b5" together alter the 5 once and add a second 5 with the other alteration.
        // The token written first becomes the alter, so "7b5#5" gives alter-5--1 then add-5-1.
        suffixMap.put("7#5b5", "dominant-degrees-alter-5-1-add-5--1");
        suffixMap.put("7b5#5", "dominant-degrees-alter-5--1-add-5-1");
        suffixMap.put("7#5b9", "dominant-degrees-alter-5-1-add-9--1");
        suffixMap.put("7b9#5", "dominant-degrees-add-9--1-alter-5-1");
        suffixMap.put("7b9+5", "dominant-degrees-add-9--1-alter-5-1");
        suffixMap.put("7b5#9", "dominant-degrees-alter-5--1-add-9-1");
        suffixMap.put("7#9b5", "dominant-degrees-add-9-1-alter-5--1");
        suffixMap.put("7#5#9", "dominant-degrees-alter-5-1-add-9-1");
        suffixMap.put("7#9#5", "dominant-degrees-add-9-1-alter-5-1");
        suffixMap.put("7b9#9", "dominant-degrees-add-9--1-add-9-1");
        suffixMap.put("7#9b9", "dominant-degrees-add-9-1-add-9--1");
        suffixMap.put("7b5#11", "dominant-degrees-alter-5--1-add-11-1");
        suffixMap.put("7#11b5", "dominant-degrees-add-11-1-alter-5--1");
        suffixMap.put("7#5#11", "dominant-degrees-alter-5-1-add-11-1");
        suffixMap.put("7#11#5", "dominant-degrees-add-11-1-alter-5-1");
        suffixMap.put("7b9b13", "dominant-degrees-add-9--1-add-13--1");
        suffixMap.put("7b13b9", "dominant-degrees-add-13--1-add-9--1");
        suffixMap.put("7b9b13omit3", "dominant-degrees-add-9--1-add-13--1-subtract-3-0");
        suffixMap.put("7b13b9omit3", "dominant-degrees-add-13--1-add-9--1-subtract-3-0");
        // "7n9b13" and "7b13n9" give add-9-0, an unaltered 9, alongside add-13--1.
        suffixMap.put("7n9b13", "dominant-degrees-add-9-0-add-13--1");
        suffixMap.put("7b13n9", "dominant-degrees-add-13--1-add-9-0");
        suffixMap.put("79#11", "dominant-degrees-add-9-0-add-11-1");
        suffixMap.put("7#119", "dominant-degrees-add-11-1-add-9-0");
        suffixMap.put("7b9#11", "dominant-degrees-add-9--1-add-11-1");
        suffixMap.put("7#11b9", "dominant-degrees-add-11-1-add-9--1");
        suffixMap.put("7#9#11", "dominant-degrees-add-9-1-add-11-1");
        suffixMap.put("7#11#9", "dominant-degrees-add-11-1-add-9-1");
        suffixMap.put("7913", "dominant-degrees-add-9-0-add-13-0");
        suffixMap.put("7139", "dominant-degrees-add-13-0-add-9-0");
        suffixMap.put("79b13", "dominant-degrees-add-9-0-add-13--1");
        suffixMap.put("7b139", "dominant-degrees-add-13--1-add-9-0");
        suffixMap.put("7#913", "dominant-degrees-add-9-1-add-13-0");
        suffixMap.put("713#9", "dominant-degrees-add-13-0-add-9-1");
        suffixMap.put("7#9b13", "dominant-degrees-add-9-1-add-13--1");
        suffixMap.put("7+9b13",  "dominant-degrees-add-9-1-add-13--1");
        suffixMap.put("7b13#9", "dominant-degrees-add-13--1-add-9-1");
        suffixMap.put("7#11b13", "dominant-degrees-add-11-1-add-13--1");
        suffixMap.put("7b13#11", "dominant-degrees-add-13--1-add-11-1");
        suffixMap.put("7b5#9b9", "dominant-degrees-alter-5--1-add-9-1-add-9--1");
        suffixMap.put("7b5b9#9", "dominant-degrees-alter-5--1-add-9--1-add-9-1");
        suffixMap.put("7#9b9b5", "dominant-degrees-add-9-1-add-9--1-alter-5--1");
        suffixMap.put("7b9#9b5", "dominant-degrees-add-9--1-add-9-1-alter-5--1");
        suffixMap.put("7#9b5b9", "dominant-degrees-add-9-1-alter-5--1-add-9--1");
        suffixMap.put("7b9b5#9", "dominant-degrees-add-9--1-alter-5--1-add-9-1");
        suffixMap.put("7b5b9#11", "dominant-degrees-alter-5--1-add-9--1-add-11-1");
        suffixMap.put("7b5#11b9", "dominant-degrees-alter-5--1-add-11-1-add-9--1");
        suffixMap.put("7b9b5#11", "dominant-degrees-add-9--1-alter-5--1-add-11-1");
        suffixMap.put("7b9#11b5", "dominant-degrees-add-9--1-add-11-1-alter-5--1");
        suffixMap.put("7#11b5b9", "dominant-degrees-add-11-1-alter-5--1-add-9--1");
        suffixMap.put("7#11b9b5", "dominant-degrees-add-11-1-add-9--1-alter-5--1");
        suffixMap.put("7b5#9#11", "dominant-degrees-alter-5--1-add-9-1-add-11-1");
        suffixMap.put("7b5#11#9", "dominant-degrees-alter-5--1-add-11-1-add-9-1");
        suffixMap.put("7#9b5#11", "dominant-degrees-add-9-1-alter-5--1-add-11-1");
        suffixMap.put("7#9#11b5", "dominant-degrees-add-9-1-add-11-1-alter-5--1");
        suffixMap.put("7#11b5#9", "dominant-degrees-add-11-1-alter-5--1-add-9-1");
        suffixMap.put("7#11#9b5", "dominant-degrees-add-11-1-add-9-1-alter-5--1");
        suffixMap.put("7#5b9#11", "dominant-degrees-alter-5-1-add-9--1-add-11-1");
        suffixMap.put("7#5#11b9", "dominant-degrees-alter-5-1-add-11-1-add-9--1");
        suffixMap.put("7b9#5#11", "dominant-degrees-add-9--1-alter-5-1-add-11-1");
        suffixMap.put("7b9#11#5", "dominant-degrees-add-9--1-add-11-1-alter-5-1");
        suffixMap.put("7#11#5b9", "dominant-degrees-add-11-1-alter-5-1-add-9--1");
        suffixMap.put("7#11b9#5", "dominant-degrees-add-11-1-add-9--1-alter-5-1");
        suffixMap.put("7#5b5b9", "dominant-degrees-alter-5-1-add-5--1-add-9--1");
        suffixMap.put("7#5b9b5", "dominant-degrees-alter-5-1-add-9--1-add-5--1");
        suffixMap.put("7b9b5#5", "dominant-degrees-add-9--1-alter-5--1-add-5-1");
        suffixMap.put("7b9#5b5", "dominant-degrees-add-9--1-alter-5-1-add-5--1");
        suffixMap.put("7b5#5b9", "dominant-degrees-alter-5--1-add-5-1-add-9--1");
        suffixMap.put("7b5b9#5", "dominant-degrees-alter-5--1-add-9--1-add-5-1");
        suffixMap.put("7#5b5#9", "dominant-degrees-alter-5-1-add-5--1-add-9-1");
        suffixMap.put("7#5#9b5", "dominant-degrees-alter-5-1-add-9-1-add-5--1");
        suffixMap.put("7#9b5#5", "dominant-degrees-add-9-1-alter-5--1-add-5-1");
        suffixMap.put("7#9#5b5", "dominant-degrees-add-9-1-alter-5-1-add-5--1");
        suffixMap.put("7b5#5#9", "dominant-degrees-alter-5--1-add-5-1-add-9-1");
        suffixMap.put("7b5#9#5", "dominant-degrees-alter-5--1-add-9-1-add-5-1");
        suffixMap.put("7b5#5b9#9", "dominant-degrees-alter-5--1-add-5-1-add-9--1-add-9-1");
        suffixMap.put("7#5b5#9b9", "dominant-degrees-alter-5-1-add-5--1-add-9-1-add-9--1");
        suffixMap.put("7b9#9b5#5", "dominant-degrees-add-9--1-add-9-1-alter-5--1-add-5-1");
        suffixMap.put("7#9b9#5b5", "dominant-degrees-add-9-1-add-9--1-alter-5-1-add-5--1");
        suffixMap.put("7#5#9#11", "dominant-degrees-alter-5-1-add-9-1-add-11-1");
        suffixMap.put("7#5#11#9", "dominant-degrees-alter-5-1-add-11-1-add-9-1");
        suffixMap.put("7#9#5#11", "dominant-degrees-add-9-1-alter-5-1-add-11-1");
        suffixMap.put("7#9#11#5", "dominant-degrees-add-9-1-add-11-1-alter-5-1");
        suffixMap.put("7#11#5#9", "dominant-degrees-add-11-1-alter-5-1-add-9-1");
        suffixMap.put("7#11#9#5", "dominant-degrees-add-11-1-add-9-1-alter-5-1");
        suffixMap.put("7b9#9#11", "dominant-degrees-add-9--1-add-9-1-add-11-1");
        suffixMap.put("7b9#11#9", "dominant-degrees-add-9--1-add-11-1-add-9-1");
        suffixMap.put("7#9b9#11", "dominant-degrees-add-9-1-add-9--1-add-11-1");
        suffixMap.put("7#9#11b9", "dominant-degrees-add-9-1-add-11-1-add-9--1");
        suffixMap.put("7#11b9#9", "dominant-degrees-add-11-1-add-9--1-add-9-1");
        suffixMap.put("7#11#9b9", "dominant-degrees-add-11-1-add-9-1-add-9--1");
        suffixMap.put("7b9#11b13", "dominant-degrees-add-9--1-add-11-1-add-13--1");
        suffixMap.put("7b9b13#11", "dominant-degrees-add-9--1-add-13--1-add-11-1");
        suffixMap.put("7#11b9b13", "dominant-degrees-add-11-1-add-9--1-add-13--1");
        suffixMap.put("7#11b13b9", "dominant-degrees-add-11-1-add-13--1-add-9--1");
        suffixMap.put("7b13b9#11", "dominant-degrees-add-13--1-add-9--1-add-11-1");
        suffixMap.put("7b13#11b9", "dominant-degrees-add-13--1-add-11-1-add-9--1");
        suffixMap.put("7#9#11b13", "dominant-degrees-add-9-1-add-11-1-add-13--1");
        suffixMap.put("7#9b13#11", "dominant-degrees-add-9-1-add-13--1-add-11-1");
        suffixMap.put("7#11#9b13", "dominant-degrees-add-11-1-add-9-1-add-13--1");
        suffixMap.put("7#11b13#9", "dominant-degrees-add-11-1-add-13--1-add-9-1");
        suffixMap.put("7b13#9#11", "dominant-degrees-add-13--1-add-9-1-add-11-1");
        suffixMap.put("7b13#11#9", "dominant-degrees-add-13--1-add-11-1-add-9-1");
        suffixMap.put("7b13#11b9#9", "dominant-degrees-add-13--1-add-11-1-add-9--1-add-9-1");
        suffixMap.put("7b13#11#9b9", "dominant-degrees-add-13--1-add-11-1-add-9-1-add-9--1");
        // "7alt", "alt7" and "alt" share one value. It subtracts the 5 and adds 9 with -1 and with
        // 1, 11 with 1, and 13 with -1.
        suffixMap.put("7alt", "dominant-degrees-subtract-5-0-add-9--1-add-9-1-add-11-1-add-13--1");
        suffixMap.put("alt7", "dominant-degrees-subtract-5-0-add-9--1-add-9-1-add-11-1-add-13--1");
        suffixMap.put("alt", "dominant-degrees-subtract-5-0-add-9--1-add-9-1-add-11-1-add-13--1");
        suffixMap.put("713#11", "dominant-degrees-add-13-0-add-11-1");
        suffixMap.put("713b9b5", "dominant-degrees-add-13-0-add-9--1-alter-5--1");
        suffixMap.put("7no3", "dominant-degrees-subtract-3-0");
        suffixMap.put("7no3rd", "dominant-degrees-subtract-3-0");
        suffixMap.put("7omit3", "dominant-degrees-subtract-3-0");
        suffixMap.put("7omit5", "dominant-degrees-subtract-5-0");
        suffixMap.put("7no5th", "dominant-degrees-subtract-5-0");
        suffixMap.put("7add4", "dominant-degrees-add-4-0");

        suffixMap.put("^7", "major-seventh");
        suffixMap.put("^7#5", "major-seventh-degrees-alter-5-1");
        suffixMap.put("^7+5", "major-seventh-degrees-alter-5-1");
        suffixMap.put("^7b5", "major-seventh-degrees-alter-5--1");
        suffixMap.put("^7/6", "major-seventh-degrees-add-6-0");
        suffixMap.put("^7#9", "major-seventh-degrees-add-9-1");
        suffixMap.put("^79", "major-seventh-degrees-add-9-0");
        suffixMap.put("^7b9", "major-seventh-degrees-add-9--1");
        suffixMap.put("^79b5", "major-seventh-degrees-add-9-0-alter-5--1");
        suffixMap.put("^79#5", "major-seventh-degrees-add-9-0-alter-5-1");
        suffixMap.put("^7#59", "major-seventh-degrees-alter-5-1-add-9-0");
        suffixMap.put("^7b5b9", "major-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("^7b9b5", "major-seventh-degrees-add-9--1-alter-5--1");
        suffixMap.put("^7#5b9", "major-seventh-degrees-alter-5-1-add-9--1");
        suffixMap.put("^7b9#5", "major-seventh-degrees-add-9--1-alter-5-1");
        suffixMap.put("^7#5#11", "major-seventh-degrees-alter-5-1-add-11-1");
        suffixMap.put("^7#11#5", "major-seventh-degrees-add-11-1-alter-5-1");
        suffixMap.put("^7#11", "major-seventh-degrees-add-11-1");
        suffixMap.put("^7add#11", "major-seventh-degrees-add-11-1");
        suffixMap.put("^7b9#11", "major-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("^7#11b9", "major-seventh-degrees-add-11-1-add-9--1");
        suffixMap.put("^7#9#11", "major-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("^7#11#9", "major-seventh-degrees-add-11-1-add-9-1");
        suffixMap.put("^7no5", "major-seventh-degrees-subtract-5-0");
        suffixMap.put("^7add9", "major-seventh-degrees-add-9-0");
        suffixMap.put("^7add13", "major-seventh-degrees-add-13-0");
        suffixMap.put("^713", "major-seventh-degrees-add-13-0");
        suffixMap.put("^7b513", "major-seventh-degrees-alter-5--1-add-13-0");
        suffixMap.put("^713b5", "major-seventh-degrees-add-13-0-alter-5--1");
        suffixMap.put("^7#513", "major-seventh-degrees-alter-5-1-add-13-0");
        suffixMap.put("^713#5", "major-seventh-degrees-add-13-0-alter-5-1");
        suffixMap.put("^7#1113", "major-seventh-degrees-add-11-1-add-13-0");
        suffixMap.put("^713#11", "major-seventh-degrees-add-13-0-add-11-1");
        suffixMap.put("^7b13", "major-seventh-degrees-add-13--1");
        suffixMap.put("^7b5b13", "major-seventh-degrees-alter-5--1-add-13--1");
        suffixMap.put("^7b13b5", "major-seventh-degrees-add-13--1-alter-5--1");
        suffixMap.put("^7#4", "major-seventh-degrees-add-4-1");
        suffixMap.put("^7+4", "major-seventh-degrees-add-4-1");
        suffixMap.put("^7+11", "major-seventh-degrees-add-11-1");
        suffixMap.put("^7#4#5", "major-seventh-degrees-add-4-1-alter-5-1");
        // Built under kind "other" from two triples only: degree 5 unaltered and degree 7 with 1.
        suffixMap.put("5+7", other+"add-5-0-add-7-1");
        suffixMap.put("-7", "minor-seventh");
        suffixMap.put("-7add4", "minor-seventh-degrees-add-4-0");
        suffixMap.put("-74", "minor-seventh-degrees-add-4-0");
        suffixMap.put("-79", "minor-seventh-degrees-add-9-0");
        suffixMap.put("-7add9", "minor-seventh-degrees-add-9-0");
        suffixMap.put("-711", "minor-seventh-degrees-add-11-0");
        suffixMap.put("-7add11", "minor-seventh-degrees-add-11-0");
        suffixMap.put("-713", "minor-seventh-degrees-add-13-0");
        suffixMap.put("-7add13", "minor-seventh-degrees-add-13-0");
        suffixMap.put("-7b5", "minor-seventh-degrees-alter-5--1");
        suffixMap.put("-7-5", "minor-seventh-degrees-alter-5--1");
        suffixMap.put("-7#5", "minor-seventh-degrees-alter-5-1");
        suffixMap.put("-7no5", "minor-seventh-degrees-subtract-5-0");
        suffixMap.put("-7omit5", "minor-seventh-degrees-subtract-5-0");
        suffixMap.put("-7b6", "minor-seventh-degrees-add-6--1");
        suffixMap.put("-7b9", "minor-seventh-degrees-add-9--1");
        suffixMap.put("-7#9", "minor-seventh-degrees-add-9-1");
        suffixMap.put("-7#11", "minor-seventh-degrees-add-11-1");
        suffixMap.put("-79b5", "minor-seventh-degrees-add-9--0-alter-5--1");
        suffixMap.put("-7b513", "minor-seventh-degrees-alter-5--1-add-13--0");
        suffixMap.put("-713b5", "minor-seventh-degrees-add-13--0-alter-5--1");
        suffixMap.put("-7b13", "minor-seventh-degrees-add-13--1");
        suffixMap.put("-7b5b13", "minor-seventh-degrees-alter-5--1-add-13--1");
        suffixMap.put("-7b13b5", "minor-seventh-degrees-add-13--1-alter-5--1");
        suffixMap.put("-7b5add2", "minor-seventh-degrees-alter-5--1-add-2-0");
        suffixMap.put("-7b5b9", "minor-seventh-degrees-alter-5--1-add-9--1");
        suffixMap.put("-7b9b5", "minor-seventh-degrees-add-9--1-alter-5--1");
        suffixMap.put("-7#5b9", "minor-seventh-degrees-alter-5-1-add-9--1");
        suffixMap.put("-7b9#5", "minor-seventh-degrees-add-9--1-alter-5-1");
        suffixMap.put("-7b9#11", "minor-seventh-degrees-add-9--1-add-11-1");
        suffixMap.put("-7#11b9", "minor-seventh-degrees-add-11-1-add-9--1");
        suffixMap.put("-7#9#11", "minor-seventh-degrees-add-9-1-add-11-1");
        suffixMap.put("-7#11#9", "minor-seventh-degrees-add-11-1-add-9-1");
        suffixMap.put("-7add11omit5", "minor-seventh-degrees-add-11-0-subtract-5-0");
        suffixMap.put("9", "dominant-ninth");
        suffixMap.put("9#5", "dominant-ninth-degrees-alter-5-1");
        suffixMap.put("9+5", "dominant-ninth-degrees-alter-5-1");
        suffixMap.put("9b5", "dominant-ninth-degrees-alter-5--1");
        suffixMap.put("9#11", "dominant-ninth-degrees-add-11-1");
        suffixMap.put("913", "dominant-ninth-degrees-add-13-0");
        suffixMap.put("9b13", "dominant-ninth-degrees-add-13--1");
        suffixMap.put("9b5#11", "dominant-ninth-degrees-alter-5--1-add-11-1");
        suffixMap.put("9#11b5", "dominant-ninth-degrees-add-11-1-alter-5--1");
        suffixMap.put("9#11b13", "dominant-ninth-degrees-add-11-1-add-13--1");
        suffixMap.put("9b13#11", "dominant-ninth-degrees-add-13--1-add-11-1");
        suffixMap.put("9#5#11", "dominant-ninth-degrees-alter-5-1-add-11-1");
        suffixMap.put("9#11#5", "dominant-ninth-degrees-add-11-1-alter-5-1");
        suffixMap.put("9#1113", "dominant-ninth-degrees-add-11-1-add-13-0");
        suffixMap.put("^9", "major-ninth");
        suffixMap.put("^9#5", "major-ninth-degrees-alter-5-1");
        suffixMap.put("^9b5", "major-ninth-degrees-alter-5--1");
        suffixMap.put("^9b5#5", "major-ninth-degrees-alter-5--1-add-5-1");
        suffixMap.put("^9#5b5", "major-ninth-degrees-alter-5-1-add-5--1");
        suffixMap.put("^9add6", "major-ninth-degrees-add-6-0");
        suffixMap.put("^9#11", "major-ninth-degrees-add-11-1");
        suffixMap.put("^913", "major-ninth-degrees-add-13-0");
        suffixMap.put("^9b13", "major-ninth-degrees-add-13--1");
        suffixMap.put("^913#11", "major-ninth-degrees-add-13-0-add-11-1");
        suffixMap.put("ma913#11", "major-ninth-degrees-add-13-0-add-11-1");
        suffixMap.put("-9", "minor-ninth");
        suffixMap.put("-9b5", "minor-ninth-degrees-alter-5--1");
        suffixMap.put("-9#5", "minor-ninth-degrees-alter-5-1");
        suffixMap.put("-9b5#5", "minor-ninth-degrees-alter-5--1-add-5-1");
        suffixMap.put("-9#5b5", "minor-ninth-degrees-alter-5-1-add-5--1");
        suffixMap.put("-9^7", "minor-ninth-degrees-alter-7-1");
        suffixMap.put("-9maj7", "minor-ninth-degrees-alter-7-1");
        suffixMap.put("-9ma7", "minor-ninth-degrees-alter-7-1");
        suffixMap.put("-9m7", "minor-ninth-degrees-alter-7-1");
        suffixMap.put("-9#11", "minor-ninth-degrees-add-11-1");
        suffixMap.put("-911", "minor-ninth-degrees-add-11-0");
        suffixMap.put("-9add4", "minor-ninth-degrees-add-4-0");
        suffixMap.put("-94", "minor-ninth-degrees-add-4-0");
        // For 11th and 13th keys a changed 9 uses alter, while for keys starting with "7" it uses
        // add: "7b9" gives add-9--1 but "11b9" gives alter-9--1. A second 9 in the same key is
        // added on top, so "11b9#9" gives alter-9--1-add-9-1.
        suffixMap.put("11", "dominant-11th");
        suffixMap.put("11omit3", "dominant-11th-degrees-subtract-3-0");
        suffixMap.put("11#5", "dominant-11th-degrees-alter-5-1");
        suffixMap.put("11b5", "dominant-11th-degrees-alter-5--1");
        suffixMap.put("11b9", "dominant-11th-degrees-alter-9--1");
        suffixMap.put("11#9", "dominant-11th-degrees-alter-9-1");
        suffixMap.put("11b13", "dominant-11th-degrees-add-13--1");
        suffixMap.put("11b5b9", "dominant-11th-degrees-alter-5--1-alter-9--1");
        suffixMap.put("11b9b5", "dominant-11th-degrees-alter-9--1-alter-5--1");
        suffixMap.put("11b5#9", "dominant-11th-degrees-alter-5--1-alter-9-1");
        suffixMap.put("11#9b5", "dominant-11th-degrees-alter-9-1-alter-5--1");
        suffixMap.put("11#5b9", "dominant-11th-degrees-alter-5-1-alter-9--1");
        suffixMap.put("11b9#5", "dominant-11th-degrees-alter-9--1-alter-5-1");
        suffixMap.put("11#5#9", "dominant-11th-degrees-alter-5-1-alter-9-1");
        suffixMap.put("11#9#5", "dominant-11th-degrees-alter-9-1-alter-5-1");
        suffixMap.put("11b9#9", "dominant-11th-degrees-alter-9--1-add-9-1");
        suffixMap.put("11#9b9", "dominant-11th-degrees-alter-9-1-add-9--1");
        suffixMap.put("11b9b13", "dominant-11th-degrees-alter-9--1-add-13--1");
        suffixMap.put("11b13b9", "dominant-11th-degrees-add-13--1-alter-9--1");
        suffixMap.put("^11", "major-11th");
        suffixMap.put("^11b9", "major-11th-degrees-alter-9--1");
        suffixMap.put("^11#9", "major-11th-degrees-alter-9-1");
        suffixMap.put("-11", "minor-11th");
        suffixMap.put("-11b5", "minor-11th-degrees-alter-5--1");
        suffixMap.put("-11#5", "minor-11th-degrees-alter-5-1");
        suffixMap.put("-11^7", "minor-11th-degrees-alter-7-1");
        suffixMap.put("-11maj7", "minor-11th-degrees-alter-7-1");
        suffixMap.put("-11ma7", "minor-11th-degrees-alter-7-1");
        suffixMap.put("-11b9", "minor-11th-degrees-alter-9--1");
        suffixMap.put("-11#9", "minor-11th-degrees-alter-9-1");
        suffixMap.put("-11b5b9", "minor-11th-degrees-alter-5--1-alter-9--1");
        suffixMap.put("-11b9b5", "minor-11th-degrees-alter-9--1-alter-5--1");
        suffixMap.put("-11b13", "minor-11th-degrees-add-13--1");
        suffixMap.put("13", "dominant-13th");
        suffixMap.put("13b5", "dominant-13th-degrees-alter-5--1");
        suffixMap.put("13#5", "dominant-13th-degrees-alter-5-1");
        suffixMap.put("13b9", "dominant-13th-degrees-alter-9--1");
        suffixMap.put("139", "dominant-13th-degrees-add-9-0");
        suffixMap.put("13#9", "dominant-13th-degrees-alter-9-1");
        suffixMap.put("13#11", "dominant-13th-degrees-alter-11-1");
        suffixMap.put("13b5b9", "dominant-13th-degrees-alter-5--1-alter-9--1");
        suffixMap.put("13b9b5", "dominant-13th-degrees-alter-9--1-alter-5--1");
        suffixMap.put("13b5#9", "dominant-13th-degrees-alter-5--1-alter-9-1");
        suffixMap.put("13#9b5", "dominant-13th-degrees-alter-9-1-alter-5--1");
        suffixMap.put("13b5#11", "dominant-13th-degrees-alter-5--1-alter-11-1");
        suffixMap.put("13#11b5", "dominant-13th-degrees-alter-11-1-alter-5--1");
        suffixMap.put("13#5#9", "dominant-13th-degrees-alter-5-1-alter-9-1");
        suffixMap.put("13#9#5", "dominant-13th-degrees-alter-9-1-alter-5-1");
        suffixMap.put("13#5#11", "dominant-13th-degrees-alter-5-1-alter-11-1");
        suffixMap.put("13#11#5", "dominant-13th-degrees-alter-11-1-alter-5-1");
        suffixMap.put("13b9#9", "dominant-13th-degrees-alter-9--1-add-9-1");
        suffixMap.put("13#9b9", "dominant-13th-degrees-alter-9-1-add-9--1");
        suffixMap.put("13b9#11", "dominant-13th-degrees-alter-9--1-alter-11-1");
        suffixMap.put("13#11b9", "dominant-13th-degrees-alter-11-1-alter-9--1");
        suffixMap.put("13#9#11", "dominant-13th-degrees-alter-9-1-alter-11-1");
        suffixMap.put("13#11#9", "dominant-13th-degrees-alter-11-1-alter-9-1");
        suffixMap.put("13b5b9#11", "dominant-13th-degrees-alter-5--1-alter-9--1-alter-11-1");
        suffixMap.put("13b5#11b9", "dominant-13th-degrees-alter-5--1-alter-11-1-alter-9--1");
        suffixMap.put("13b9b5#11", "dominant-13th-degrees-alter-9--1-alter-5--1-alter-11-1");
        suffixMap.put("13b9#11b5", "dominant-13th-degrees-alter-9--1-alter-11-1-alter-5--1");
        suffixMap.put("13#11b5b9", "dominant-13th-degrees-alter-11-1-alter-5--1-alter-9--1");
        suffixMap.put("13#11b9b5", "dominant-13th-degrees-alter-11-1-alter-9--1-alter-5--1");
        suffixMap.put("13b5#9#11", "dominant-13th-degrees-alter-5--1-alter-9-1-alter-11-1");
        suffixMap.put("13b5#11#9", "dominant-13th-degrees-alter-5--1-alter-11-1-alter-9-1");
        suffixMap.put("13#9b5#11", "dominant-13th-degrees-alter-9-1-alter-5--1-alter-11-1");
        suffixMap.put("13#9#11b5", "dominant-13th-degrees-alter-9-1-alter-11-1-alter-5--1");
        suffixMap.put("13#11b5#9", "dominant-13th-degrees-alter-11-1-alter-5--1-alter-9-1");
        suffixMap.put("13#11#9b5", "dominant-13th-degrees-alter-11-1-alter-9-1-alter-5--1");
        suffixMap.put("13#5b9#11", "dominant-13th-degrees-alter-5-1-alter-9--1-alter-11-1");
        suffixMap.put("13#5#11b9", "dominant-13th-degrees-alter-5-1-alter-11-1-alter-9--1");
        suffixMap.put("13b9#5#11", "dominant-13th-degrees-alter-9--1-alter-5-1-alter-11-1");
        suffixMap.put("13b9#11#5", "dominant-13th-degrees-alter-9--1-alter-11-1-alter-5-1");
        suffixMap.put("13#11#5b9", "dominant-13th-degrees-alter-11-1-alter-5-1-alter-9--1");
        suffixMap.put("13#11b9#5", "dominant-13th-degrees-alter-11-1-alter-9--1-alter-5-1");
        suffixMap.put("13#5#9#11", "dominant-13th-degrees-alter-5-1-alter-9-1-alter-11-1");
        suffixMap.put("13#5#11#9", "dominant-13th-degrees-alter-5-1-alter-11-1-alter-9-1");
        suffixMap.put("13#9#5#11", "dominant-13th-degrees-alter-9-1-alter-5-1-alter-11-1");
        suffixMap.put("13#9#11#5", "dominant-13th-degrees-alter-9-1-alter-11-1-alter-5-1");
        suffixMap.put("13#11#5#9", "dominant-13th-degrees-alter-11-1-alter-5-1-alter-9-1");
        suffixMap.put("13#11#9#5", "dominant-13th-degrees-alter-11-1-alter-9-1-alter-5-1");
        suffixMap.put("13b9#9#11", "dominant-13th-degrees-alter-9--1-add-9-1-alter-11-1");
        suffixMap.put("13b9#11#9", "dominant-13th-degrees-alter-9--1-alter-11-1-add-9-1");
        suffixMap.put("13#9b9#11", "dominant-13th-degrees-alter-9-1-add-9--1-alter-11-1");
        suffixMap.put("13#9#11b9", "dominant-13th-degrees-alter-9-1-alter-11-1-add-9--1");
        suffixMap.put("13#11b9#9", "dominant-13th-degrees-alter-11-1-alter-9--1-add-9-1");
        suffixMap.put("13#11#9b9", "dominant-13th-degrees-alter-11-1-alter-9-1-add-9--1");
        suffixMap.put("^13", "major-13th");
        suffixMap.put("^13no3", "major-13th-degrees-subtract-3-0");
        suffixMap.put("^13omit11", "major-13th-degrees-subtract-11-0");
        suffixMap.put("^13b5", "major-13th-degrees-alter-5--1");
        suffixMap.put("^13b9", "major-13th-degrees-alter-9--1");
        suffixMap.put("^13#9", "major-13th-degrees-alter-9-1");
        suffixMap.put("^13#11", "major-13th-degrees-alter-11-1");
        suffixMap.put("^13b9#11", "major-13th-degrees-alter-9--1-alter-11-1");
        suffixMap.put("^13#11b9", "major-13th-degrees-alter-11-1-alter-9--1");
        suffixMap.put("^13#9#11", "major-13th-degrees-alter-9-1-alter-11-1");
        suffixMap.put("^13#11#9", "major-13th-degrees-alter-11-1-alter-9-1");
        suffixMap.put("-13", "minor-13th");
        suffixMap.put("-13omit11", "minor-13th-degrees-subtract-11-0");
        suffixMap.put("-13b5", "minor-13th-degrees-alter-5--1");
        suffixMap.put("-13#5", "minor-13th-degrees-alter-5-1");
        suffixMap.put("-13^7", "minor-13th-degrees-alter-7-1");
        suffixMap.put("-13maj7", "minor-13th-degrees-alter-7-1");
        suffixMap.put("-13ma7", "minor-13th-degrees-alter-7-1");
        suffixMap.put("-13b9", "minor-13th-degrees-alter-9--1");
        suffixMap.put("-13#9", "minor-13th-degrees-alter-9-1");
        suffixMap.put("-13#11", "minor-13th-degrees-alter-11-1");
        suffixMap.put("-13b9#11", "minor-13th-degrees-alter-9--1-alter-11-1");
        suffixMap.put("-13#11b9", "minor-13th-degrees-alter-11-1-alter-9--1");
        suffixMap.put("-13#9#11", "minor-13th-degrees-alter-9-1-alter-11-1");
        suffixMap.put("-13#11#9", "minor-13th-degrees-alter-11-1-alter-9-1");
        // "ped", "ped." and "pedal" give "pedal", while "n.c." and "nc" give "none". "5" gives
        // "power", the same kind valMap returns for its power keys.
        suffixMap.put("ped", "pedal");
        suffixMap.put("ped.", "pedal");
        suffixMap.put("pedal", "pedal");
        suffixMap.put("5", "power");
        suffixMap.put("n.c.", "none");
        suffixMap.put("nc", "none");

        // modes
        suffixMap.put("ionian", "major-seventh");
        // Mode names map to kinds: ionian and lydian to major-seventh, dorian, phrygian and
        // aeolian to minor-seventh, and locrian to diminished. Each mode has a full name, a dotted
        // short form and an undotted short form.
        suffixMap.put("ion.", "major-seventh");
        suffixMap.put("ion", "major-seventh");
        suffixMap.put("dorian", "minor-seventh");
        suffixMap.put("dor.", "minor-seventh");
        suffixMap.put("dor", "minor-seventh");
        suffixMap.put("phrygian", "minor-seventh");
        suffixMap.put("phryg.", "minor-seventh");
        suffixMap.put("phryg", "minor-seventh");
        suffixMap.put("lydian", "major-seventh");
        suffixMap.put("lyd.", "major-seventh");
        suffixMap.put("lyd", "major-seventh");
        // These keys start with "-xo", so they match only a suffix that begins with "-".
        // minorPattern's "mi" alternative matches the start of "mixolydian", and replacing that
        // prefix with "-" produces exactly these three keys.
        suffixMap.put("-xolydian", "dominant");
        suffixMap.put("-xo.", "dominant");
        suffixMap.put("-xo", "dominant");
        suffixMap.put("aeolian", "minor-seventh");
        suffixMap.put("aeol.", "minor-seventh");
        suffixMap.put("aeol", "minor-seventh");
        suffixMap.put("locrian", "diminished");
        suffixMap.put("loc.", "diminished");
        suffixMap.put("loc", "diminished");
        // "cluster" gives "none", the same as "nc".
        suffixMap.put("cluster", "none");

        // Called after the last put, so every new entry must go above this line.
        suffixMap.lock();
    }

    static {

        // Matches one '(' or ')' anywhere, not a balanced pair, so replacing every match also
        // strips unmatched parentheses. All patterns in this block compile when the class
        // initialises. A syntax error in any of them throws ExceptionInInitializerError there, and
        // the class is then unusable, instead of failing at first use.
        parenPattern = Pattern.compile("[\\(\\)]");
        // Matches a single '[' or ']'. The escapes are required here, because inside a Java
        // character class an unescaped '[' starts a nested class and an unescaped ']' closes the
        // class.
        bracketPattern = Pattern.compile("[\\[\\]]");
        // Without flags, \s matches only ASCII whitespace (space, tab, newline, vertical tab, form
        // feed, carriage return). A no-break space or other Unicode space is not matched unless
        // UNICODE_CHARACTER_CLASS is set. Each match is a single character.
        whitespacePattern= Pattern.compile("\\s");

        // "madd9" and "maug" start with "ma", which majorPattern's "ma" alternative also matches,
        // and minorPattern's bare "m" matches them too. So these prefixes are only told apart if
        // this pattern is tried before the other two. Only the exact lowercase prefixes "madd" and
        // "maug" are covered, since no case flag is set.
        notMajorPattern = Pattern.compile("\\A(madd|maug)");
        // Java tries alternatives left to right and takes the first that fits, so longer spellings
        // must come first. "major7" consumes "major", "maj7" consumes "maj" and "ma7" consumes
        // "ma". If "ma" were placed before "maj", "maj7" would leave a stray "j" behind. Only the
        // capital "M" stands alone, because a lowercase "m" is left to minorPattern. The pattern
        // anchors only at \A, so it reports a prefix, not a whole suffix.
        majorPattern = Pattern.compile("\\A(major|maj|ma|mj|M)");
        // Longest spelling first, as in majorPattern: "minor", then "min", then "mi", then "m".
        // The bare "m" also matches the start of "maj7", "ma7" and "madd9", so suffixes meant for
        // majorPattern or notMajorPattern are matched here as well unless those patterns are
        // checked first. The "mi" alternative also matches the start of words like "mixolydian".
        minorPattern = Pattern.compile("\\A(minor|min|mi|m)");
        // Prefix test only, and case-sensitive. "augmented" matches on its first three letters,
        // while "Aug" and "7aug" do not match.
        augPattern = Pattern.compile("\\Aaug");
        dimPattern = Pattern.compile("\\Adim");
        // Accepts 7, 9, 11 or 13, then "sus", then an optional 2 or 4, at the start of the string.
        // There is no end anchor, so trailing text such as the "b9" in "7sus4b9" is left over
        // rather than rejected. Group 1 holds the number. Group 2 holds the 2 or 4, or is null
        // when no digit follows, as in "9sus". "sus4", "6sus4" and "^7sus4" do not match, because
        // none of them starts with one of the four numbers.
        susPattern = Pattern.compile("\\A(7|9|11|13)sus(2|4)?");

        // Matches the whole string only: one parenthesised group holding at least one character
        // other than ')', then one or two digits, then nothing more. "(b9)7" splits into group 1
        // "(b9)" and group 2 "7", and "(#11)13" into "(#11)" and "13". "()7", "(b9)", "(b9)137"
        // and "x(b9)7" all fail. Because [^\)] stops at the first ')', a nested "((b9))7" fails as
        // well.
        kindAfterDegreesPattern = Pattern.compile("\\A(\\([^\\)]+\\))(\\d{1,2})\\z");
        // Whole-string match of an optional caret and one or two digits, then a parenthesised
        // group, with the literal "sus" at the very end. "7(b9)sus" gives "7" and "(b9)", and
        // "^9(#11)sus" gives "^9" and "(#11)". Since \z follows "sus", "7(b9)sus4" does not match.
        // "^(b9)sus" does not match either, because it has no digit.
        susAfterDegreesPattern = Pattern.compile("\\A(\\^?\\d{1,2})(\\([^\\)]+\\))sus\\z");

        // a plus anywhere, or a minus, caret, degree or slashed-o sign at the start
        symbolPattern = Pattern.compile( "[\\+]|\\A[\\-\\^\u00b0\u00f8]");

        // any chord symbol anywhere
        anySymbolPattern = Pattern.compile( "[-^+\u00b0\u00f8]");

    }


    
}
