/*
 * Parses an XML file from the app's "rating" assets folder into a DOM once, in the constructor,
 * and then answers tag-name lookups against that parsed document.
 */
package com.aldedex.magneticcompasspro;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class AssetXmlReader {
	
	public Context context = null;

	public String fileName = null;

	public Document doc = null;

	public AssetXmlReader(Context context, String fileName) {
		this.context = context;
		this.fileName = fileName;
		final AssetManager assetManager = this.context.getAssets();
		try {
			final InputStream istream = assetManager.open("rating/"
					+ this.fileName);
			final DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			try {
				final DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
				// If opening or parsing fails, the exception is only printed and doc stays null.
				this.doc = dBuilder.parse(istream);
			} finally {
				istream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public NodeList getNodeList(final String tagName) {
		NodeList nList = null;
		try {
			// With doc null this throws, the exception is caught, and null is returned, so callers
			// must check the result.
			nList = this.doc.getElementsByTagName(tagName);
		} catch (Exception ex) {
		}
		return nList;
	}

}
