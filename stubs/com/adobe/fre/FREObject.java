// Stand-in for the AIR runtime's Java extension API (com.adobe.fre), which no registry serves.
// An ActionScript value: Boolean, int or String. Reading it as another type throws, as AIR does.
package com.adobe.fre;

import android.os.Looper;

public class FREObject {

	private final Object value;

	protected FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return make(value);
	}

	public static FREObject newObject(int value) throws FREWrongThreadException {
		return make(value);
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return make(value);
	}

	private static FREObject make(Object value) throws FREWrongThreadException {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new FREWrongThreadException();
		}
		return new FREObject(value);
	}

	public String getAsString() {
		return as(String.class);
	}

	public int getAsInt() {
		return as(Integer.class);
	}

	public boolean getAsBool() {
		return as(Boolean.class);
	}

	private <T> T as(Class<T> type) {
		if (!type.isInstance(value)) {
			// This stub throws IllegalStateException on a type mismatch, where AIR throws
			// FRETypeMismatchException.
			throw new IllegalStateException("type mismatch: " + value + " is not " + type.getSimpleName());
		}
		return type.cast(value);
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
