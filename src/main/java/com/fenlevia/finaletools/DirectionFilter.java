package com.fenlevia.finaletools;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

/**
 * <p>
 * A NodeFilter that accepts only those nodes whose parents are direction-type
 * nodes, and counts the nodes it accepts.
 */
final class DirectionFilter implements NodeFilter {

    /**
     * Accumulates across traversals until reset is called.
     */
    private int count = 0;

    int getCount(){
        return count;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.w3c.dom.traversal.NodeFilter#acceptNode(org.w3c.dom.Node)
     */
    @Override
    public short acceptNode(Node n) {

        final Node p = n.getParentNode();
        // Nodes whose parent is not an element, such as a document's root element, are rejected.
        if (p.getNodeType() == Node.ELEMENT_NODE) {
            final Element e = (Element) p;

            //Only count nodes whose parent is direction-type
            if (e.getTagName().equals("direction-type")) {
                count++;
                return NodeFilter.FILTER_ACCEPT;
            }
            // FILTER_REJECT, unlike FILTER_SKIP, also makes a TreeWalker pass over this node's
            // children.
            return NodeFilter.FILTER_REJECT;
        }
        return NodeFilter.FILTER_REJECT;
    }

    void reset(){
        count = 0;
    }
}
