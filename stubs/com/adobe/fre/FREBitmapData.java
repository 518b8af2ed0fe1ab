// Stand-in for the AIR runtime's Java extension API (com.adobe.fre), which no registry serves.
// An ActionScript BitmapData: row by row, each pixel a 32-bit ARGB word in the device's
// little-endian order, so its bytes run B, G, R, A.
// Its size and pixels may only be read between acquire and release.
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREBitmapData extends FREObject {

	private final int width;
	private final int height;
	private final byte[] bits;
	private boolean acquired;

	private FREBitmapData(int width, int height, byte[] bits) {
		super("[object BitmapData]");
		this.width = width;
		this.height = height;
		this.bits = bits;
	}

	/** The host's part: a BitmapData of width x height pixels, 4 bytes each. */
	public static FREBitmapData newBitmapData(int width, int height, byte[] bits) {
		// AIR's own newBitmapData takes a transparency flag and a fill colour, not pixel bytes.
		if (bits.length != width * height * 4) {
			throw new IllegalArgumentException("need " + width * height * 4 + " bytes");
		}
		return new FREBitmapData(width, height, bits);
	}

	public void acquire() {
		acquired = true;
	}

	public void release() {
		checkAcquired();
		acquired = false;
	}

	public int getWidth() {
		checkAcquired();
		return width;
	}

	public int getHeight() {
		checkAcquired();
		return height;
	}

	public ByteBuffer getBits() {
		checkAcquired();
		return ByteBuffer.wrap(bits);
	}

	private void checkAcquired() {
		if (!acquired) {
			throw new IllegalStateException("BitmapData not acquired");
		}
	}
}
