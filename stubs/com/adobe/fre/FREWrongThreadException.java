// Stand-in for the AIR runtime's Java extension API (com.adobe.fre), which no registry serves.
// Thrown when an FREObject is made off the thread that the runtime calls functions on.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {

	public FREWrongThreadException() {
		super("FREObject used off the runtime's thread");
	}
}
