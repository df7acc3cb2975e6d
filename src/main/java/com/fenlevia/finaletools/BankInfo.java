package com.fenlevia.finaletools;

/**	Plug-in bank info.
	<p>Group: Document.
	<p>Do not instantiate this class directly; use the factory methods.*/
abstract class BankInfo extends OtherNoInci {
	
	private int pluginIdPrimary = 0;
	private int pluginIdSecondary = 0;
	/**
	 * Starts as an empty string rather than null.
	 */
	private String name = "";

	BankInfo(Pdk fx, Extag tag, Version version) {
		super(fx, tag, version);
	}

	/** Plug-in ID Primary.*/
	public int getPluginIdPrimary() {
		return pluginIdPrimary;
	}
	/** Plug-in ID Secondary.*/
	public int getPluginIdSecondary() {
		return pluginIdSecondary;
	}
	public String getName() {
		return name;
	}

/**	Get a specific instance of BankInfo for the running platform
	that is appropriate for the given version.*/
	static BankInfo createPlatformSpecific(Pdk fx, Version version) {
		// The comparison is exact and case-sensitive. Any value other than "Mac" selects VST.
		if (fx.finalePlatform().equals("Mac")){
			return new AudioUnitInfo(fx, version);
		}else{
			return new VSTInfo(fx, version);
		}
	}

/**	Get a specific instance of BankInfo for the other platform
	that is appropriate for the given version.
	@see #createPlatformSpecific(Pdk, Version)*/
	static BankInfo createOtherPlatformSpecific(Pdk fx, Version version) {
		// This is the mirror of createPlatformSpecific, so the two methods never return the same
		// subclass for one platform value.
		if (fx.finalePlatform().equals("Mac")){
			return new VSTInfo(fx, version);
		}else{
			return new AudioUnitInfo(fx, version);
		}
	}
}
