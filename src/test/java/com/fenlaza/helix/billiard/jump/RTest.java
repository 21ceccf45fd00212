/*
 * Regenerates the resource symbol table with aapt, then checks the R class against it by field
 * count and int value.
 */
package com.fenlaza.helix.billiard.jump;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;

public class RTest {
	@Test
	public void eachIdNamesItsResource() throws Exception {
		Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
				"-J", "target", "--output-text-symbols", "target").inheritIO().start();
		// A nonzero exit means aapt failed and R.txt may be missing or stale.
		assertEquals(0, aapt.waitFor());
		List<String> symbols = Files.readAllLines(Paths.get("target/R.txt"));
		int ids = 0;
		// Each symbol line should match one field across R's nested classes.
		for (Class<?> type : R.class.getClasses()) ids += type.getFields().length;
		assertEquals(symbols.size(), ids);
		for (String symbol : symbols) {
			String[] part = symbol.split(" ");
			// Lines hold type, class, name and value; "int[]" lines are skipped, and decode reads
			// the hex value.
			if (part[0].equals("int")) assertEquals(symbol, Integer.decode(part[3]),
					Class.forName(R.class.getName() + "$" + part[1]).getField(part[2]).get(null));
		}
	}
}
