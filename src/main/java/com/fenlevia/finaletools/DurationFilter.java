/*
 * DOM traversal filter that accepts only elements tagged divisions, duration, offset or sound and
 * counts each acceptance; the count keeps growing across traversals until reset is called.
 */
package com.fenlevia.finaletools;

import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

/**
 * Counts divisions, duration, offset and sound elements
 */
final class DurationFilter implements NodeFilter
{
  private static final Set<String> elementNames = Set.of("divisions",
                                                         "duration",
                                                         "offset",
                                                         "sound");
  private int count = 0;

  int getCount() { return count; }

  @Override
  /**
   * accept elements whose tag is in elementNames, reject all others
   */
  public short acceptNode(Node n)
  {
    Element e = (Element)n;
    String tag = e.getTagName();
    if (elementNames.contains(tag))
    {
      count++;
      return FILTER_ACCEPT;
    }
    // In a TreeWalker a reject also skips the element's children, so nothing below a non-matching
    // element is counted.
    return FILTER_REJECT;
  }

  void reset()
  {
    count = 0;
  }
}
