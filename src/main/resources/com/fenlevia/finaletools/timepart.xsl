<?xml version="1.0" encoding="UTF-8"?>
<!--
  Converts a timewise MusicXML score (score-timewise: measures holding parts) into a partwise one
  (score-partwise: parts holding measures), the form the import reads. Everything outside the
  measures is copied unchanged; each score-part of the part-list gets a part with one measure for
  every measure of the score, holding the measure's attributes and that part's content.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="UTF-8"/>

  <xsl:template match="/score-timewise">
    <xsl:variable name="measures" select="measure"/>
    <score-partwise>
      <xsl:copy-of select="@*"/>
      <xsl:copy-of select="node()[not(self::measure)]"/>
      <xsl:for-each select="part-list/score-part">
        <xsl:variable name="id" select="@id"/>
        <part id="{$id}">
          <xsl:for-each select="$measures">
            <measure>
              <xsl:copy-of select="@*"/>
              <xsl:copy-of select="part[@id = $id]/node()"/>
            </measure>
          </xsl:for-each>
        </part>
      </xsl:for-each>
    </score-partwise>
  </xsl:template>
</xsl:stylesheet>
