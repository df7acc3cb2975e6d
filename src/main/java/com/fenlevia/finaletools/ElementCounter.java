/*
 * DOM traversal filter that accepts elements passing up to three checks and counts the
 * acceptances: a tag name, the presence or absence of a sub-element looked up by tag, and an
 * attribute. A check is enabled only when its string is non-empty, because each setter derives the
 * matching check flag; with an empty tag, any element passes the tag check.
 */
package com.fenlevia.finaletools;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

final class ElementCounter implements NodeFilter
{
  /**
   * count tallies full acceptances; elementCount tallies tag matches before the other checks, so
   * it can exceed count, and it stays 0 when no tag is set.
   */
  private int count = 0;
  private int elementCount = 0;
  private String elementTag = "";
  private String subElementTag = "";
  /**
   * When a sub-element tag is set, true requires the sub-element and false requires its absence.
   */
  private boolean subElementPresent = true;
  private String attributeName = "";
  private String attributeValue = "";
  private boolean checkElementTag = false;
  private boolean checkSubElementTag = false;
  private boolean checkAttributeName = false;
  private boolean checkAttributeValue = false;

  ElementCounter(String elementTag)
  {
    setElementTag(elementTag);
  }

  ElementCounter(String elementTag, String subElementTag, boolean subElementPresent)
  {
    setElementTag(elementTag);
    setSubElementTag(subElementTag);
    this.subElementPresent = subElementPresent;
  }

  ElementCounter(String elementTag, String attributeName, String attributeValue)
  {
    setElementTag(elementTag);
    setAttributeName(attributeName);
    setAttributeValue(attributeValue);
  }

  ElementCounter(String elementTag, String subElementTag, boolean subElementPresent,
                  String attributeName, String attributeValue)
  {
    setElementTag(elementTag);
    setSubElementTag(subElementTag);
    this.subElementPresent = subElementPresent;
    setAttributeName(attributeName);
    setAttributeValue(attributeValue);
  }

  int getCount() { return count; }
  int getElementCount() { return elementCount; }

  String getAttributeValue() {return attributeValue;  }

  void setAttributeValue(String attributeValue)
  {
    this.attributeValue = attributeValue;
    checkAttributeValue = !attributeValue.isEmpty();
  }

  String getAttributeName() { return attributeName;  }

  void setAttributeName(String attributeName)
  {
    this.attributeName = attributeName;
    checkAttributeName = !attributeName.isEmpty();
  }

  String getElementTag() { return elementTag;  }

  void setElementTag(String elementTag)
  {
    this.elementTag = elementTag;
    checkElementTag = !elementTag.isEmpty();
  }

  String getSubElementTag() { return subElementTag;  }

  void setSubElementTag(String subElementTag)
  {
    this.subElementTag = subElementTag;
    checkSubElementTag = !subElementTag.isEmpty();
  }

    @Override
  public short acceptNode(Node n)
  {
    Element e = (Element)n;
    if (checkElementTag)
    {
      if (!e.getTagName().equals(elementTag))
        return FILTER_REJECT;
      ++elementCount;
    }
    if (checkSubElementTag)
    {
      Element sub = DomTools.getFirstOfAll(e, subElementTag);
      if (sub == null && subElementPresent)
        return FILTER_REJECT;
      if (sub != null && !subElementPresent)
        return FILTER_REJECT;
    }
    // The value check is nested under the name check, so a value given with an empty attribute
    // name is ignored; when a value is set, the attribute must equal it, otherwise the attribute
    // only needs to exist.
    if (checkAttributeName)
    {
      if (checkAttributeValue)
      {
        if (!e.getAttribute(attributeName).equals(attributeValue))
          return FILTER_REJECT;
      }
      else
      {
        if (e.getAttributeNode(attributeName) == null)
          return FILTER_REJECT;
      }
    }
    ++count;
    return FILTER_ACCEPT;
  }

  /**
   * Zeroes both counters but leaves the criteria in place, so the same counter can be reused for
   * another traversal.
   */
  void resetCount()
  {
    count = 0;
    elementCount = 0;
  }

}
