import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step, run by exec-maven-plugin in generate-sources as a JDK single-file program
 * ({@code java build-tools/AarPrep.java --key value ...}); no dependencies, no Android SDK.
 *
 * <ol>
 *   <li>explodes every {@code *.aar} in {@code --aars} (copied there by maven-dependency-plugin:copy)
 *       into {@code --work/<name>/} (res/, AndroidManifest.xml) and unpacks its classes.jar and
 *       libs/*.jar into {@code --classes} (target/classes), so javac and surefire see them;</li>
 *   <li>"jetifies" non-AndroidX AARs that still reference android.support / android.arch types
 *       (type map read from jetifier-core's default.generated.config, {@code --jetifier});</li>
 *   <li>patches library resources that aapt v1 + API-29 framework-res cannot read;</li>
 *   <li>runs {@code aapt package} once: the app's R.java and R.txt, and the binary resource APK
 *       that Robolectric loads;</li>
 *   <li>writes an R.java for every library package, holding the symbols of the AAR's R.txt with the
 *       app's final ids (what {@code aapt --extra-packages} would give, minus the unused fields).</li>
 * </ol>
 */
public class AarPrep {

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new LinkedHashMap<>();
    for (int i = 0; i + 1 < args.length; i += 2) {
      o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    }
    Path aars = Path.of(req(o, "aars"));
    Path work = Path.of(req(o, "work"));
    Path classes = Path.of(req(o, "classes"));
    Path gen = Path.of(req(o, "gen"));
    Path apk = Path.of(req(o, "apk"));
    Path manifest = Path.of(req(o, "manifest"));
    Path appRes = Path.of(req(o, "res"));
    Path assets = o.containsKey("assets") ? Path.of(o.get("assets")) : null;
    String framework = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = o.getOrDefault("aapt", "aapt");
    int maxResApi = Integer.parseInt(o.getOrDefault("max-res-api", "29"));
    boolean verbose = Boolean.parseBoolean(o.getOrDefault("verbose", "false"));
    Map<String, String> jetifierMap = o.containsKey("jetifier") ? loadJetifierMap(Path.of(o.get("jetifier"))) : Map.of();

    long t0 = System.nanoTime();
    deleteTree(work);
    deleteTree(gen);
    Files.createDirectories(work);
    Files.createDirectories(gen);
    Files.createDirectories(classes);
    Files.createDirectories(apk.toAbsolutePath().getParent());

    List<Path> aarFiles;
    try (Stream<Path> s = Files.list(aars)) {
      aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
    }

    List<Path> libRes = new ArrayList<>();
    // library package -> its R.txt files (empty list: no R.txt, give it a full copy of the app R)
    Map<String, List<Path>> rPackages = new java.util.TreeMap<>();
    int jetified = 0;
    for (Path aar : aarFiles) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = work.resolve(name);
      boolean jetify = !jetifierMap.isEmpty() && !name.startsWith("androidx.")
          && !name.startsWith("com.google.android.material.");
      int[] counts = explode(aar, dir, classes, jetify ? jetifierMap : null);
      if (jetify) {
        jetifyXml(dir.resolve("res"), jetifierMap);
      }
      Path res = dir.resolve("res");
      boolean hasRes = Files.isDirectory(res) && countFiles(res) > 0;
      if (hasRes) {
        dropNewApiDirs(res, maxResApi, name);
        patchValues(res);
        libRes.add(res);
      }
      // R for the library package: from its R.txt when the AAR has one (empty R.txt: no R);
      // an AAR with res/ but no R.txt gets a full copy of the app R.
      Path rTxt = dir.resolve("R.txt");
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      if (pkg != null && (Files.exists(rTxt) ? Files.size(rTxt) > 0 : hasRes)) {
        List<Path> l = rPackages.computeIfAbsent(pkg, k -> new ArrayList<>());
        if (Files.exists(rTxt)) {
          l.add(rTxt);
        }
      }
      jetified += counts[1];
      if (verbose) {
        log("%-48s classes=%-5d res=%-3s%s", name, counts[0], hasRes ? "yes" : "-",
            counts[1] > 0 ? " jetified=" + counts[1] : "");
      }
    }

    // the app's own packages that import their own R (com.braritix.msrlib): a full copy of the app R
    for (String own : o.getOrDefault("own-r-packages", "").split(",")) {
      if (!own.isEmpty()) {
        rPackages.put(own, new ArrayList<>());
      }
    }
    long t1 = System.nanoTime();
    // aapt v1 only accepts @id/x when x is already defined; newer AARs reference ids that are
    // declared (@+id) later in the file or in another file. Declare every @+id up front.
    TreeSet<String> ids = new TreeSet<>();
    collectIds(appRes, ids);
    for (Path r : libRes) {
      collectIds(r, ids);
    }
    Path idsRes = work.resolve("_declared-ids/res");
    Files.createDirectories(idsRes.resolve("values"));
    StringBuilder idXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) {
      idXml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    }
    idXml.append("</resources>\n");
    Files.writeString(idsRes.resolve("values/ids.xml"), idXml);

    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
        "-S", appRes.toString()));
    for (Path r : libRes) {
      cmd.add("-S");
      cmd.add(r.toString());
    }
    cmd.add("-S");
    cmd.add(idsRes.toString());
    // No --extra-packages: aapt would write a full copy of the app R for every library package
    // (same content, other package line; ~80 ms each in aapt and thousands of fields each for javac).
    // Library R classes are written below from each AAR's R.txt, as the Android Gradle plugin does.
    Path symbols = work.resolve("_app-symbols");
    Files.createDirectories(symbols);
    cmd.add("--output-text-symbols");
    cmd.add(symbols.toString());
    if (assets != null && Files.isDirectory(assets)) {
      cmd.add("-A");
      cmd.add(assets.toString());
    }
    if (verbose) {
      log("running: %s", String.join(" ", cmd));
    }
    long t2 = System.nanoTime();
    if (!Files.isRegularFile(Path.of(framework))) {
      throw new IllegalStateException(framework + " missing: apt-get install -y aapt android-framework-res");
    }
    Process p;
    try {
      p = new ProcessBuilder(cmd).inheritIO().start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + aapt + ": apt-get install -y aapt android-framework-res", e);
    }
    int rc = p.waitFor();
    if (rc != 0) {
      throw new IllegalStateException("aapt failed with exit code " + rc);
    }
    long t3 = System.nanoTime();
    String appPackage = manifestPackage(manifest);
    Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
    Map<String, Map<String, String[]>> table = readSymbols(symbols.resolve("R.txt"));
    int missing = 0;
    for (Map.Entry<String, List<Path>> e : rPackages.entrySet()) {
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      if (e.getValue().isEmpty()) {
        Files.writeString(out, Files.readString(appR).replaceFirst(
            "(?m)^package " + Pattern.quote(appPackage) + ";", "package " + e.getKey() + ";"));
      } else {
        missing += writeLibraryR(e.getKey(), e.getValue(), table, out, verbose);
      }
    }
    if (verbose) {
      log("timing: explode+patch %d ms, ids %d ms, aapt %d ms, library R %d ms", (t1 - t0) / 1000000,
          (t2 - t1) / 1000000, (t3 - t2) / 1000000, (System.nanoTime() - t3) / 1000000);
    }
    log("%d AARs (%d classes jetified), aapt ok: %s (%d bytes), R.java for app + %d library packages"
        + " (%d R.txt symbols not in the final table, left out; --verbose true lists them)",
        aarFiles.size(), jetified, apk, Files.size(apk), rPackages.size(), missing);
  }

  /** type -> name -> {"int" | "int[]", value} from an R.txt ("int attr foo 0x7f010000"). */
  private static Map<String, Map<String, String[]>> readSymbols(Path rTxt) throws IOException {
    Map<String, Map<String, String[]>> table = new java.util.TreeMap<>();
    for (String line : Files.readAllLines(rTxt, StandardCharsets.UTF_8)) {
      String[] f = line.trim().split(" ", 4);
      if (f.length == 4) {
        table.computeIfAbsent(f[1], k -> new LinkedHashMap<>()).put(f[2], new String[] {f[0], f[3]});
      }
    }
    return table;
  }

  /** Writes pkg.R with the symbols listed in the library's R.txt and the app's final values. */
  private static int writeLibraryR(String pkg, List<Path> libRTxts,
      Map<String, Map<String, String[]>> table, Path out, boolean verbose) throws IOException {
    Map<String, Map<String, String[]>> wanted = new java.util.TreeMap<>();
    for (Path r : libRTxts) {
      readSymbols(r).forEach((type, names) ->
          wanted.computeIfAbsent(type, k -> new LinkedHashMap<>()).putAll(names));
    }
    StringBuilder b = new StringBuilder("/* Generated by AarPrep from R.txt; values from the app's resource table. */\n")
        .append("package ").append(pkg).append(";\n\npublic final class R {\n");
    int missing = 0;
    for (Map.Entry<String, Map<String, String[]>> type : wanted.entrySet()) {
      Map<String, String[]> have = table.getOrDefault(type.getKey(), Map.of());
      b.append("  public static final class ").append(type.getKey()).append(" {\n");
      for (String name : type.getValue().keySet()) {
        String[] v = have.get(name);
        if (v == null) {
          missing++;
          if (verbose) {
            log("%s: R.%s.%s is not in the resource table", pkg, type.getKey(), name);
          }
          continue;
        }
        b.append("    public static final ").append(v[0]).append(' ').append(name).append(" = ")
            .append(v[1]).append(";\n");
      }
      b.append("  }\n");
    }
    Files.writeString(out, b.append("}\n"));
    return missing;
  }

  private static String req(Map<String, String> o, String k) {
    String v = o.get(k);
    if (v == null) {
      throw new IllegalArgumentException("missing --" + k);
    }
    return v;
  }

  private static void log(String fmt, Object... a) {
    System.out.println("[aar-prep] " + String.format(fmt, a));
  }

  /**
   * Copies res/** and AndroidManifest.xml to dir; unpacks classes.jar and libs/*.jar into classes.
   * Returns {class files, class files rewritten by the jetifier}.
   */
  private static int[] explode(Path aar, Path dir, Path classes, Map<String, String> jetifier)
      throws IOException {
    int[] count = new int[2];
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : java.util.Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory()) {
          continue;
        }
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
            unpackJar(jar, classes, jetifier, count);
          }
        } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
          try (InputStream in = z.getInputStream(e)) {
            Path out = safeResolve(dir, n);
            Files.createDirectories(out.getParent());
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
    return count;
  }

  private static void unpackJar(ZipInputStream jar, Path classes, Map<String, String> jetifier,
      int[] count) throws IOException {
    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith(".SF")
          || n.endsWith(".RSA") || n.endsWith(".DSA") || n.equals("module-info.class")) {
        continue;
      }
      Path out = safeResolve(classes, n);
      Files.createDirectories(out.getParent());
      if (n.endsWith(".class")) {
        count[0]++;
        byte[] b = jar.readAllBytes();
        if (jetifier != null) {
          byte[] j = jetifyClass(b, jetifier);
          if (j != b) {
            count[1]++;
            b = j;
          }
        }
        Files.write(out, b);
      } else {
        Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---- minimal Jetifier: rewrite android.support / android.arch type names to AndroidX ----

  private static final Pattern JETIFIER_ENTRY = Pattern.compile("\\s*\"([^\"]+)\"\\s*:\\s*\"([^\"]+)\"");

  /** Reads the "map" -> "types" object of jetifier-core's default.generated.config. */
  private static Map<String, String> loadJetifierMap(Path jetifierCoreJar) throws IOException {
    Map<String, String> map = new HashMap<>();
    try (ZipFile z = new ZipFile(jetifierCoreJar.toFile())) {
      String cfg = new String(z.getInputStream(z.getEntry("default.generated.config")).readAllBytes(),
          StandardCharsets.UTF_8);
      int start = cfg.indexOf("\"types\"", cfg.indexOf("\"map\""));
      int end = cfg.indexOf('}', start);
      for (String line : cfg.substring(start, end).split("\n")) {
        Matcher m = JETIFIER_ENTRY.matcher(line);
        if (m.find() && !m.group(1).equals("types")) {
          map.put(m.group(1), m.group(2));
        }
      }
    }
    if (map.isEmpty()) {
      throw new IllegalStateException("no type map found in " + jetifierCoreJar);
    }
    return map;
  }

  private static final Pattern SUPPORT_TYPE = Pattern.compile("android/(?:support|arch)/[A-Za-z0-9_/$]+");
  private static final Pattern SUPPORT_DOTTED = Pattern.compile("android\\.(?:support|arch)\\.[A-Za-z0-9_.$]+");

  private static String mapType(String internalName, Map<String, String> map) {
    int d = internalName.indexOf('$');
    String outer = d < 0 ? internalName : internalName.substring(0, d);
    String mapped = map.get(outer);
    return mapped == null ? internalName : mapped + (d < 0 ? "" : internalName.substring(d));
  }

  static String jetifyString(String s, Map<String, String> map) {
    if (!s.contains("android/") && !s.contains("android.")) {
      return s;
    }
    String r = SUPPORT_TYPE.matcher(s).replaceAll(m -> Matcher.quoteReplacement(mapType(m.group(), map)));
    return SUPPORT_DOTTED.matcher(r).replaceAll(m -> Matcher.quoteReplacement(
        mapType(m.group().replace('.', '/'), map).replace('/', '.')));
  }

  /** Rewrites CONSTANT_Utf8 entries of a class file; returns the same array if nothing changed. */
  static byte[] jetifyClass(byte[] b, Map<String, String> map) throws IOException {
    String latin1 = new String(b, StandardCharsets.ISO_8859_1);
    if (!latin1.contains("android/support/") && !latin1.contains("android/arch/")
        && !latin1.contains("android.support.") && !latin1.contains("android.arch.")) {
      return b;
    }
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
    DataOutputStream out = new DataOutputStream(bos);
    out.writeInt(in.readInt());
    out.writeShort(in.readUnsignedShort());
    out.writeShort(in.readUnsignedShort());
    int n = in.readUnsignedShort();
    out.writeShort(n);
    boolean changed = false;
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1 -> {
          String s = in.readUTF();
          String t = jetifyString(s, map);
          changed |= !t.equals(s);
          out.writeUTF(t);
        }
        case 7, 8, 16, 19, 20 -> out.write(in.readNBytes(2));
        case 15 -> out.write(in.readNBytes(3));
        case 3, 4, 9, 10, 11, 12, 17, 18 -> out.write(in.readNBytes(4));
        case 5, 6 -> {
          out.write(in.readNBytes(8));
          i++;
        }
        default -> throw new IOException("bad constant pool tag " + tag);
      }
    }
    if (!changed) {
      return b;
    }
    out.write(in.readAllBytes());
    return bos.toByteArray();
  }

  private static void jetifyXml(Path res, Map<String, String> map) throws IOException {
    if (!Files.isDirectory(res)) {
      return;
    }
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
        String x = Files.readString(f, StandardCharsets.UTF_8);
        String y = jetifyString(x, map);
        if (!y.equals(x)) {
          Files.writeString(f, y, StandardCharsets.UTF_8);
        }
      }
    }
  }

  private static Path safeResolve(Path base, String entry) {
    Path out = base.resolve(entry).normalize();
    if (!out.startsWith(base.normalize())) {
      throw new IllegalStateException("bad zip entry " + entry);
    }
    return out;
  }

  private static final Pattern API_QUALIFIER = Pattern.compile(".*-v(\\d+)(-.*)?$");

  /** Resource dirs for API levels newer than the framework-res aapt links against (API 29). */
  private static void dropNewApiDirs(Path res, int maxApi, String lib) throws IOException {
    try (Stream<Path> s = Files.list(res)) {
      for (Path d : s.toList()) {
        Matcher m = API_QUALIFIER.matcher(d.getFileName().toString());
        if (m.matches() && Integer.parseInt(m.group(1)) > maxApi) {
          log("%s: dropping %s (newer than API %d)", lib, d.getFileName(), maxApi);
          deleteTree(d);
        }
      }
    }
  }

  private static final String[][] VALUE_FIXES = {
    // aapt2 shorthand <id name="x"/> -> aapt v1 form
    {"<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>"},
    {"<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>"},
    // re-declaring a format for a framework attr inside declare-styleable is an error for aapt v1
    {"<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\""},
    {"<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\""},
    // <dimen>30%</dimen> (material >= 1.6) is rejected by aapt v1; an explicit fraction item is not
    {"<dimen\\s+name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>",
        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>"},
  };

  private static void patchValues(Path res) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".xml")
          && p.getParent().getFileName().toString().startsWith("values")).toList()) {
        String x = Files.readString(f, StandardCharsets.UTF_8);
        String y = x;
        for (String[] fix : VALUE_FIXES) {
          y = y.replaceAll(fix[0], fix[1]);
        }
        if (!y.equals(x)) {
          Files.writeString(f, y, StandardCharsets.UTF_8);
        }
      }
    }
  }

  private static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  private static void collectIds(Path res, TreeSet<String> ids) throws IOException {
    if (!Files.isDirectory(res)) {
      return;
    }
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
        Matcher m = NEW_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
        while (m.find()) {
          ids.add(m.group(1));
        }
      }
    }
  }

  private static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);

  private static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) {
      return null;
    }
    Matcher m = PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
    return m.find() ? m.group(1) : null;
  }

  private static long countFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(Files::isRegularFile).count();
    }
  }

  private static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) {
      return;
    }
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).toList()) {
        Files.delete(x);
      }
    }
  }
}
