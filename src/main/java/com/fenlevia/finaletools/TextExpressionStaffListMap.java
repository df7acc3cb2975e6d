package com.fenlevia.finaletools;

import com.fenlevia.util.ShortSetPoll;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** for TextExpressions, stores the set of staff assignments for each TextExpression of a category.
 * These values are stored until post-processing. */
final class TextExpressionStaffListMap
{
	/** the marking category whose expressions are collected */
	private final short categoryID;

	/** the TextExpression cmper mapped to the set of staff assignments found for it */
	private final Map<Short, Set<Short>> map;

	/** Expressions of a category whose staff assignments differ from the category's staff list
	 * are moved to a copy of the category with a matching staff list during post-processing. */
	private static TextExpressionStaffListMap rehearsalMarkStaffLists = new TextExpressionStaffListMap((short)6);

	/** @see #rehearsalMarkStaffLists */
	private static TextExpressionStaffListMap tempoMarkStaffLists = new TextExpressionStaffListMap((short)2);

	/** @see #rehearsalMarkStaffLists */
	private static TextExpressionStaffListMap tempoAlterationStaffLists = new TextExpressionStaffListMap((short)3);

	/** constructor sets categoryID
	 * @param categoryID value for class constant */
	TextExpressionStaffListMap(short categoryID)
	{
		this.categoryID = categoryID;
		map = new HashMap<>();
	}

	/** @return the value for key, which may be null if there is no such key */
	private Set<Short> get(short key)
	{
		return map.get(key);
	}

	/** @return the dtCmper keys whose set of staff assignments differs from the staff set of the category. */
	private Set<Short> mismatchedKeys(Pdk fx)
	{
		try
		{
			Set<Short> mismatches = new HashSet<>();
			if (!isEmpty())
			{
				// Set.equals compares contents, so staff order is ignored and an empty set never
				// matches a non-empty reference.
				Set<Short> reference = CategoryStaffListScore.getSet(fx, categoryID);
				map.forEach((key, value) ->
				{
					if (!reference.equals(value)) // should handle possibility that value is an empty set
						mismatches.add(key);
				});
			}
			return mismatches;
		}
		catch (Exception e)
		{
			throw new DoletRuntimeException(e, "TextExpressionStaffListMap mismatchedKeys");
		}
	}

	/** post-process these expressions.
	 * @param fx {@link Pdk}
	 * @param version {@link Version} */
	private void postProcessExpressions(Pdk fx, Version version)
	{
		try
		{
			Set<Short> mismatches = mismatchedKeys(fx);
			if (mismatches.isEmpty())
				return;

			// create just one duplicate, using the most common set of staffs
			final ShortSetPoll poll = new ShortSetPoll();
			// Each mismatched expression casts one vote for its staff set, and the set used by the most
			// mismatched expressions wins.
			map.forEach((key, value) -> { if (mismatches.contains(key)) poll.addVote(value); });
			Set<Short> listValues = poll.getWinner();
			// An empty winning set stops processing, and nothing is moved.
			if (listValues.isEmpty())
				return;

			// An existing staff list with the same set is reused. Otherwise a new score list and a
			// top parts list are created, where -1 means failure.
			short newStaffListCmper = StaffList.getCategoryMatchingSet(fx, listValues);
			if (newStaffListCmper == -1)
			{
				newStaffListCmper = CategoryStaffListScore.createNewListFromSet(listValues, fx, version);
				if (newStaffListCmper == -1)
					return;
				CategoryStaffListParts.createNewTopStaffList(fx, newStaffListCmper);
			}
			MarkingCategory mc = MarkingCategory.copyForNewStaffList(categoryID, newStaffListCmper, fx, version);
			// If the category copy fails, processing stops and every expression stays in its
			// original category.
			if ((mc == null) || (mc.getCmper() == -1))
				return;

			// move all mismatched expressions to the new category
			TextExpression dt = new TextExpression(fx, version);
			for (short dtCmper : mismatches)
			{
				boolean dtOK = dt.load(dtCmper);
				if (dtOK)
				{
					// Every mismatched expression moves to the one new category, even when its own
					// staff set differs from the winning set.
					dt.setCategoryID(mc.getCmper());
					dt.save();
					// Usages are updated with the old category ID so they can be matched to the
					// moved expression.
					TextExpressionUsageMap.postProcessUsages(categoryID, dtCmper, newStaffListCmper, fx, version);
				}
			}
		}
		catch (Exception e)
		{
			throw new DoletRuntimeException(e, "TextExpressionStaffListMap postProcessExpressions");
		}
	}

	/** @return true if category is unused */
	boolean isEmpty()
	{
		return map.isEmpty();
	}

	/** clear the map. */
	void clear()
	{
		map.clear();
	}

	/** add a key-newValue pair to the map, creating the key if needed
	 * @param key the key
	 * @param newValue the new value to add to the set */
	void updateMap(short key, short newValue)
	{
		try
		{
			if (map.containsKey(key))
			{
				Set<Short> values = get(key);
				// A set keeps one copy of each staff, so repeated assignments add nothing.
				values.add(newValue); // will be discarded if there is already that value in the set
			}
			else
			{
				Set<Short> newSet = new HashSet<>();
				newSet.add(newValue);
				map.put(key, newSet);
			}
		}
		catch (Exception e)
		{
			throw new DoletRuntimeException(e, "TextExpressionStaffListMap updateMap");
		}
	}

	/** record the staff assignment of a TextExpression if its category is tracked.
	 * @param categoryID the category of the expression
	 * @param dtCmper dtCmper
	 * @param staffAssign the field staffAssign */
	static void updateStaffList(short categoryID, short dtCmper, short staffAssign)
	{
		// Categories other than these three are not recorded. The static maps keep their entries
		// until clearAll.
		if (categoryID == InputText.getCategoryTempoMarks())
		{
			tempoMarkStaffLists.updateMap(dtCmper, staffAssign);
		}
		else if (categoryID == InputText.getCategoryTempoAlterations())
		{
			tempoAlterationStaffLists.updateMap(dtCmper, staffAssign);
		}
		else if (categoryID == InputText.getCategoryRehearsalMarks())
		{
			rehearsalMarkStaffLists.updateMap(dtCmper, staffAssign);
		}
	}

	/** post-process all map entries. If there's nothing to process, nothing happens.
	 * @param fx {@link Pdk}
	 * @param version {@link Version} */
	static void postProcessAllExpressions(Pdk fx, Version version)
	{
		tempoMarkStaffLists.postProcessExpressions(fx, version);
		tempoAlterationStaffLists.postProcessExpressions(fx, version);
		rehearsalMarkStaffLists.postProcessExpressions(fx, version);
	}

	/** forget all records. */
	static void clearAll()
	{
		rehearsalMarkStaffLists.clear();
		tempoMarkStaffLists.clear();
		tempoAlterationStaffLists.clear();
	}
}
