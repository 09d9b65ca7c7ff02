/*
 * Checks a packaged build against generated constants: every resource ID in R must appear in
 * target/R.java, and aapt's badging dump of target/app.ap_ must begin with BuildConfig's package
 * name, version code and version name.
 */
package ru.ixtania.mobile.alafurshet5427;

import static org.junit.Assert.assertTrue;

import java.nio.file.*;
import org.junit.Test;

public class ResourcesTest {
  @Test
  public void packagedIdsMatchR() throws Exception {
    String made = Files.readString(Path.of("target/R.java"));
    for (var type : R.class.getClasses())
      for (var field : type.getFields()) {
        // Integer.toHexString writes lowercase hex with no leading zeros, so the generated file
        // must use that exact form.
        String line = field.getName() + "=0x" + Integer.toHexString(field.getInt(null)) + ";";
        assertTrue(line, made.contains(line));
      }
  }

  @Test
  public void manifestCarriesBuildConfig() throws Exception {
    // Only stdout is read, so a failing aapt run surfaces as a prefix mismatch.
    String badging = new String(new ProcessBuilder("aapt", "dump", "badging", "target/app.ap_").start().getInputStream().readAllBytes());
    assertTrue(badging, badging.startsWith("package: name='" + BuildConfig.APPLICATION_ID + "' versionCode='"
        + BuildConfig.VERSION_CODE + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
  }
}
