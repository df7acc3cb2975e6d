package com.fenlevia.finaletools;

/** TX_EXP_ENC record */
class TextExpEnclosure extends OtherNoInci
{
	/** the {@link Enclosure} embedded in this record */
	private final Enclosure enclosure = new Enclosure();
	
	/** create an empty not-yet-saved TextExpEnclosure.
	 * @param fx the finale environment
	 * @param version the finale version */
	TextExpEnclosure(Pdk fx, Version version)
	{
		super(fx, Extag.OT_TEXT_EXP_ENCLOSURE, version);
	}
	
	/** @return {@link #enclosure} */
	public Enclosure getEnclosure()
	{
		// The same final instance is returned every time, so changes made to it belong to this
		// record.
		return enclosure;
	}
}
