package com.fenlevia.finaletools;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

/**
 * Counts elements matching a tag and attribute test, for DOM traversal.
 */
final class ElemAttrFilter implements NodeFilter
{
    private int count = 0;
    private final String elemName;
    private final String attrName;
    private final String attrVal;

    ElemAttrFilter(String elemName, String attrName, String attrVal)
    {
        this.elemName = elemName;
        this.attrName = attrName;
        this.attrVal = attrVal;
    }

    int getCount() { return count; }

    @Override
    /**
     * Accepts elements named elemName (any element if elemName is empty) that have
     * the attribute attrName, and, if attrVal is not empty, whose attribute value
     * equals attrVal. Accepted elements are counted.
     */
    public short acceptNode(Node n)
    {
        // The cast assumes the traversal shows only elements.
        Element e = (Element)n;
        // With an empty elemName the tag stays "" and the equals test matches every element.
        String tag = "";
        if (!elemName.isEmpty())
            tag = e.getTagName();
        if (tag.equals(elemName))
        {
            if (e.hasAttribute(attrName))
            {
                String thisAttrValue = e.getAttribute(attrName);
                // An empty attrVal requires only that the attribute exists; a present attribute
                // whose value is empty still counts.
                if (!attrVal.isEmpty() && !thisAttrValue.equals(attrVal))
                    return FILTER_REJECT;
                count++;
                return FILTER_ACCEPT;
            }
        }
        return FILTER_REJECT;
    }

    void reset()
    {
        count = 0;
    }
}
