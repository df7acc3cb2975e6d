/*
 * Tracks per-index state for shapes being output: an sx ID, a staff, a done flag, an XML element
 * and an entry-based flag. Shapes are looked up by ID and staff, and state can be reset in bulk.
 */
package com.fenlevia.finaletools;

import org.w3c.dom.Element;

interface OutputShapes {
   short getSxId(int index);

   void setSxId(int index, short sxId);

   boolean isDone(int index);

   void setDone(int index, boolean done);

   Element getXml(int index);

   void setXml(int index, Element xml);

   int getStaff(int index);

   void setStaff(int index, int staff);

   boolean isEntryBased(int index);

   Version getVersion();

   void clearIDs();

   void clearEndOfMeasure(short measure);

   int getShapeIndex(short sxId, int staff);

   void loadShapeNumber(Element element, int index, boolean flag);
}
