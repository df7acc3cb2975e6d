<?xml version="1.0" encoding="UTF-8"?>
<!-- MusicXML to MusicXML 1.0: copies the document and leaves out what the export writes that
     MusicXML 1.0 does not have (the whole-measure flag of a rest). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:template match="@*|node()">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
    </xsl:copy>
  </xsl:template>
  <xsl:template match="rest/@measure"/>
</xsl:stylesheet>
