/*
 * Prints the fixed version string 1.0.5 to standard output.
 */
package air.com.ada.hlxd.android.uc;

public class GetVersionCode {
	public static void main(final String[] args) {
		System.out.println("1.0.5");
	}
}
