package air.com.ada.hlxd.android;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * Entry point AIR uses; each createContext call returns a new WxChatContext whatever the context
 * type string is.
 */
public class WxChatExtension implements FREExtension {
	
	/**
	 * Metodo chiamato per creare il nuovo contesto dell'estensione
	 */
	public FREContext createContext(String arg0) {
		return new WxChatContext();
	}

	public void dispose() {

	}

	public void initialize() {

	}	
}
