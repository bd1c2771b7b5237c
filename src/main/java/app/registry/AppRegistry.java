/*
 * Keeps a fixed, insertion-ordered map of package names to class names, and a substring test for
 * the wesingapp.com domain in a URL.
 */
package app.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AppRegistry
{

	/*
	 *  package-名称映射
	 * */
	public static LinkedHashMap<String, String> packageEditors = new LinkedHashMap<String, String>() {
		{
			put("com.dv.adm", "com.dv.adm.AEditor");
			put("com.dv.adm.pay","com.dv.adm.pay.AEditor");

			put("idm.internet.download.manager", "idm.internet.download.manager.Downloader");
			put("idm.internet.download.manager.plus","idm.internet.download.manager.Downloader");

		}};

	/**
	 * A URL containing the domain anywhere matches; a null url throws inside the try and returns
	 * false.
	 */
	public static boolean isWesingUrl(String url){
		try {
			List<String> urls = new ArrayList<>();
			urls.add("wesingapp.com");
			for (String domain : urls) {
				if(url.contains(domain)){
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  false;
	}
}
