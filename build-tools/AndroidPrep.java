// Build helper run by exec-maven-plugin as a JDK single-file program: `java build-tools/AndroidPrep.java <cmd> ...`.
// It does the part of the Android Gradle plugin that a Robolectric unit-test build needs:
//   classes <aarList> <classesOut> <extractDir>
//       aarList = output of dependency:build-classpath (includeTypes=aar). Unzips every AAR's classes.jar and
//       libs/*.jar into classesOut (target/classes or target/test-classes) and its res/, assets/, R.txt and
//       AndroidManifest.xml into extractDir/<name>/.
//   resources <extractDir> <manifest> <resDir> <assetsDir> <frameworkRes> <genDir> <apkOut> <testClassesDir> <appPackage>
//       Runs Debian's aapt (v1) over the app's res/ and every AAR's res/ (app first, AARs as overlays), writes the
//       app's R.java, one R.java per AAR package (fields from that AAR's R.txt, values from the merged table),
//       the resource APK, and com/android/tools/test_config.properties for Robolectric (binary resources mode).
//   kotlinc-args <argFile> <outDir> <cpFile> <pluginDir> <moduleName> <friendDir|-> <sourceDir>...
//       writes an @argfile for K2JVMCompiler (kotlin-compiler-embeddable): classpath = outDir [+ friendDir] + cpFile,
//       every jar in pluginDir as -Xplugin (Compose, Parcelize), the existing source dirs. A source argument
//       skip=<file>=<dir> compiles every source file under <dir> but those that <file> names: one path a line
//       under <dir> (file or folder, # starts a comment). The Java files among them also go to <argFile>.javac
//       for the javac step.
//   javac <argFile>
//       runs the JDK's javac on an argfile written by kotlinc-args, if it names any source.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
  public static void main(String[] a) throws Exception {
    long t0 = System.nanoTime();
    switch (a[0]) {
      case "classes" -> classes(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
      case "resources" -> resources(a);
      case "kotlinc-args" -> kotlincArgs(a);
      case "javac" -> javac(Path.of(a[1]));
      default -> throw new IllegalArgumentException(a[0]);
    }
    System.out.printf("[android-prep] %s took %.1f s%n", a[0], (System.nanoTime() - t0) / 1e9);
  }

  // ---------------------------------------------------------------- classes
  static void classes(Path listFile, Path out, Path extractDir) throws IOException {
    String list = Files.exists(listFile) ? Files.readString(listFile).trim() : "";
    Path stamp = out.resolve("META-INF/aar-classes.stamp");
    if (Files.exists(stamp) && Files.readString(stamp).equals(list) && Files.isDirectory(extractDir)) {
      System.out.println("[android-prep] AAR classes up to date in " + out); return;
    }
    int aars = 0, entries = 0;
    Set<String> services = new HashSet<>();
    deleteTree(extractDir);
    for (String s : list.isEmpty() ? new String[0] : list.split(File.pathSeparator)) {
      if (!s.endsWith(".aar")) continue;
      Path aar = Path.of(s);
      aars++;
      // <repo>/<group path>/<artifact>/<version>/<artifact>-<version>.aar -> "<last group segment>_<artifact>-<version>"
      String name = aar.getParent().getParent().getParent().getFileName() + "_" + aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = extractDir.resolve(name);
      // the pre-AndroidX support library's resources clash with AndroidX's (same names, other formats): keep its
      // classes, drop its res; its R class is still generated from its R.txt against the merged table
      boolean skipRes = s.replace('\\', '/').matches(System.getProperty("android.skipRes", ".*/com/android/support/.*"));
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (InputStream in = z.getInputStream(e)) { entries += unjar(new ZipInputStream(in), out, services, name); }
          } else if ((n.startsWith("res/") && !skipRes) || n.startsWith("assets/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
            Path t = dir.resolve(n);
            Files.createDirectories(t.getParent());
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
          }
        }
      }
    }
    Files.createDirectories(stamp.getParent());
    Files.writeString(stamp, list);
    System.out.println("[android-prep] " + aars + " AARs: " + entries + " entries -> " + out);
  }

  // ---------------------------------------------------------------- kotlinc
  static void kotlincArgs(String[] a) throws IOException {
    Path argFile = Path.of(a[1]), out = Path.of(a[2]), cpFile = Path.of(a[3]), pluginDir = Path.of(a[4]);
    String module = a[5], friend = a[6];
    List<String> cp = new ArrayList<>(List.of(out.toString()));
    if (!friend.equals("-")) cp.add(friend);
    String deps = Files.readString(cpFile).trim();
    if (!deps.isEmpty()) cp.addAll(Arrays.asList(deps.split(File.pathSeparator)));
    List<String> args = new ArrayList<>(List.of("-d", out.toString(), "-classpath", String.join(File.pathSeparator, cp),
        "-jvm-target", "17", "-no-stdlib", "-no-reflect", "-module-name", module, "-Xjvm-default=all-compatibility",
        // android-all marks platform nullability with @android.annotation.*; the SDK's android.jar marks the same
        // members @RecentlyNullable, which Kotlin only warns about: keep that behaviour
        "-Xnullability-annotations=@android.annotation:warn"));
    if (!friend.equals("-")) args.add("-Xfriend-paths=" + friend);
    try (Stream<Path> s = Files.list(pluginDir)) {
      for (Path p : s.filter(x -> x.toString().endsWith(".jar")).sorted().toList()) args.add("-Xplugin=" + p.toAbsolutePath());
    }
    int dirs = 0;
    List<String> javaFiles = new ArrayList<>();
    for (int i = 7; i < a.length; i++) {
      if (a[i].startsWith("skip=")) {
        String[] f = a[i].split("=", 3);
        Path root = Path.of(f[2]);
        Set<Path> skipped = new HashSet<>();
        for (String line : Files.readAllLines(Path.of(f[1]))) {
          String entry = line.replaceAll("#.*", "").trim();
          if (entry.isEmpty()) continue;
          Path src = root.resolve(entry);
          if (!Files.exists(src)) throw new NoSuchFileException(src + " (named in " + f[1] + ")");
          skipped.add(src);
        }
        try (Stream<Path> s = Files.walk(root)) {
          for (Path x : s.filter(y -> y.toString().endsWith(".kt") || y.toString().endsWith(".java")).sorted().toList()) {
            boolean skip = false;
            for (Path p = x; p != null && p.startsWith(root) && !skip; p = p.getParent()) skip = skipped.contains(p);
            if (skip) continue;
            args.add(x.toString());
            if (x.toString().endsWith(".java")) javaFiles.add(x.toString());
          }
        }
        dirs++;
      } else if (Files.isDirectory(Path.of(a[i]))) {
        args.add(a[i]);
        dirs++;
        try (Stream<Path> s = Files.walk(Path.of(a[i]))) { s.filter(y -> y.toString().endsWith(".java")).sorted().forEach(y -> javaFiles.add(y.toString())); }
      }
    }
    Files.createDirectories(argFile.getParent());
    Files.write(argFile, args.stream().map(AndroidPrep::quote).toList());
    List<String> javac = new ArrayList<>(List.of("-d", out.toString(), "-classpath", String.join(File.pathSeparator, cp),
        "--release", "17", "-nowarn", "-proc:none", "-encoding", "UTF-8"));
    javac.addAll(javaFiles);
    Files.write(Path.of(argFile + ".javac"), javac.stream().map(AndroidPrep::quote).toList());
    System.out.println("[android-prep] " + argFile + ": " + (cp.size()) + " classpath entries, " + dirs + " source dirs");
  }

  static String quote(String x) { return "\"" + x.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }

  static void javac(Path argFile) throws IOException {
    if (Files.readAllLines(argFile).stream().noneMatch(l -> l.endsWith(".java\""))) return;
    int rc = javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, "@" + argFile);
    if (rc != 0) throw new IllegalStateException("javac failed (" + rc + ")");
  }

  static int unjar(ZipInputStream zin, Path out, Set<String> services, String from) throws IOException {
    int n = 0;
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String name = e.getName();
      if (e.isDirectory() || name.equals("module-info.class") || name.startsWith("META-INF/versions/")
          || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)") || name.equals("META-INF/MANIFEST.MF")) continue;
      byte[] data = zin.readAllBytes();
      Path target = out.resolve(name);
      if (name.endsWith(".kotlin_module") && Files.exists(target) && !Arrays.equals(Files.readAllBytes(target), data)) {
        // two AARs share a Kotlin module name: keep both (kotlinc reads every META-INF/*.kotlin_module)
        target = out.resolve(name.replace(".kotlin_module", "_" + from + ".kotlin_module"));
      }
      if (name.startsWith("META-INF/services/") && !services.add(name) && Files.exists(target)) {
        Files.write(target, ("\n" + new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        continue;
      }
      Files.createDirectories(target.getParent());
      Files.write(target, data);
      n++;
    }
    return n;
  }

  // ---------------------------------------------------------------- resources
  static final Pattern PKG = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  static void resources(String[] a) throws Exception {
    Path extractDir = Path.of(a[1]), manifest = Path.of(a[2]).toAbsolutePath(), appRes = Path.of(a[3]);
    Path assets = Path.of(a[4]).toAbsolutePath(), framework = Path.of(a[5]), gen = Path.of(a[6]);
    Path apk = Path.of(a[7]).toAbsolutePath(), testClasses = Path.of(a[8]);
    String appPackage = a[9];
    Path work = apk.getParent().resolve("android-res");
    deleteTree(work);
    Files.createDirectories(work.resolve("r-app"));
    Set<String> fwAttrs = frameworkAttrs(framework);

    List<Path> aars;
    try (Stream<Path> s = Files.list(extractDir)) { aars = s.filter(Files::isDirectory).sorted().toList(); }
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
        "--no-version-vectors", "-M", manifest.toString(), "-I", framework.toString(),
        "-J", work.resolve("r-app").toString(), "--output-text-symbols", work.toString(), "-F", apk.toString()));
    // app res first: the first -S wins, later ones are overlays
    Path stagedApp = work.resolve("res/app");
    if (stage(appRes, stagedApp, fwAttrs, true)) { cmd.add("-S"); cmd.add(stagedApp.toString()); }
    for (Path aar : aars) {
      Path staged = work.resolve("res").resolve(aar.getFileName());
      if (stage(aar.resolve("res"), staged, fwAttrs, false)) { cmd.add("-S"); cmd.add(staged.toString()); }
    }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(work.resolve("aapt.log"), String.join(" ", cmd) + "\n" + log);
    if (rc != 0) {
      System.err.println(log.lines().filter(l -> !l.startsWith("nothing matches overlay")).collect(Collectors.joining("\n")));
      throw new IllegalStateException("aapt failed (" + rc + "), full log: " + work.resolve("aapt.log"));
    }

    // merged symbol table: "type name" -> {javaType, value}
    Map<String, String[]> merged = new LinkedHashMap<>();
    for (String line : Files.readAllLines(work.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) merged.put(f[1] + " " + f[2], new String[]{f[0], f[3]});
    }
    // the app's R: every symbol (aapt's own R.java)
    Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
    deleteTree(gen);
    Files.createDirectories(appR.getParent());
    Files.copy(work.resolve("r-app").resolve(appPackage.replace('.', '/')).resolve("R.java"), appR);
    // each library's R: the names in its R.txt, the ids of the merged table (what AGP does for an app build)
    Map<String, Set<String>> byPackage = new TreeMap<>();
    List<String> missing = new ArrayList<>();
    for (Path aar : aars) {
      Path mf = aar.resolve("AndroidManifest.xml");
      if (!Files.exists(mf)) continue;
      Matcher m = PKG.matcher(Files.readString(mf));
      if (!m.find() || m.group(1).equals(appPackage)) continue;
      Set<String> names = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
      Path rtxt = aar.resolve("R.txt");
      if (Files.exists(rtxt)) for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 3) continue;
        String key = f[1] + " " + f[2];
        if (f[0].equals("int[]")) STYLEABLE_ARRAYS.add(key);
        if (merged.containsKey(key)) names.add(key); else missing.add(m.group(1) + ":" + key);
      }
    }
    // symbols a library's R.txt lists but the merged table lacks (R.txt of a library built against other versions
    // of its deps): give them placeholder values so the field exists (no NoSuchFieldError); using one as a
    // resource still fails, with Resources.NotFoundException
    int placeholder = 0x7ffe0000;
    for (String miss : missing) {
      String key = miss.substring(miss.indexOf(':') + 1);
      if (merged.containsKey(key)) continue;
      String type = key.substring(0, key.indexOf(' '));
      merged.put(key, type.equals("styleable") ? (isStyleableArray(key, merged) ? new String[]{"int[]", "{ }"} : new String[]{"int", "0"})
          : new String[]{"int", String.format("0x%08x", placeholder++)});
    }
    for (String miss : missing) byPackage.get(miss.substring(0, miss.indexOf(':'))).add(miss.substring(miss.indexOf(':') + 1));
    for (var e : byPackage.entrySet()) writeR(gen, e.getKey(), e.getValue(), merged);
    if (!missing.isEmpty()) Files.write(work.resolve("missing-symbols.txt"), missing);

    // Robolectric reads this from the test classpath (absolute paths, rewritten every build)
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_merged_assets=" + assets + "\n"
        + "android_custom_package=" + appPackage + "\n");
    System.out.println("[android-prep] aapt: app + " + aars.size() + " AARs -> " + apk + "; " + byPackage.size()
        + " library R classes" + (missing.isEmpty() ? "" : "; " + missing.size() + " R.txt symbols not in the merged table got placeholder values (list: " + work.resolve("missing-symbols.txt") + ")"));
  }

  /** in R.txt a styleable array is "int[] styleable Name", its indexes "int styleable Name_attr": tell them apart */
  static boolean isStyleableArray(String key, Map<String, String[]> merged) { return STYLEABLE_ARRAYS.contains(key); }
  static final Set<String> STYLEABLE_ARRAYS = new HashSet<>();

  static void writeR(Path gen, String pkg, Set<String> keys, Map<String, String[]> merged) throws IOException {
    Map<String, StringBuilder> byType = new TreeMap<>();
    for (String key : keys) {
      String[] tn = key.split(" ", 2), jv = merged.get(key);
      byType.computeIfAbsent(tn[0], k -> new StringBuilder()).append("    public static ")
          .append("int[]".equals(jv[0]) ? "final int[] " : "int ").append(tn[1]).append(" = ").append(jv[1]).append(";\n");
    }
    StringBuilder sb = new StringBuilder("/* generated by build-tools/AndroidPrep.java: names from the AAR's R.txt, ids from the merged table */\n")
        .append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (var t : byType.entrySet())
      sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n")
        .append(t.getValue()).append("  }\n");
    sb.append("}\n");
    Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
  }

  /** names of the attrs that aapt's framework-res.apk (Android 10) defines */
  static Set<String> frameworkAttrs(Path framework) throws Exception {
    Process p = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    Set<String> attrs = new HashSet<>();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    while (m.find()) attrs.add(m.group(1));
    if (p.waitFor() != 0 || attrs.size() < 1000) throw new IllegalStateException("cannot read framework attrs from " + framework);
    return attrs;
  }

  // ---------------------------------------------------------------- aapt v1 compatibility
  /** copy a res/ dir, rewriting what Debian's aapt (v1, Android 10) rejects but aapt2 accepts; false if nothing to copy */
  static boolean stage(Path src, Path dst, Set<String> fwAttrs, boolean app) throws IOException {
    if (!Files.isDirectory(src)) return false;
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).toList(); }
    if (files.isEmpty()) return false;
    for (Path f : files) {
      String rel = src.relativize(f).toString().replace('\\', '/');
      if (rel.startsWith("navigation/")) rel = "xml/" + rel.substring("navigation/".length()); // v1 has no navigation type
      Path t = dst.resolve(rel);
      Files.createDirectories(t.getParent());
      if (rel.matches("values[^/]*/[^/]+\\.xml")) Files.writeString(t, fixValues(Files.readString(f), fwAttrs));
      else if (rel.endsWith(".xml")) Files.writeString(t, fixXml(Files.readString(f), fwAttrs));
      else Files.copy(f, t);
    }
    return true;
  }

  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern ATTR_REF = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"([^\"]+)\"(?:\\s+format=\"[^\"]*\")?\\s*/>");
  static final Pattern ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>", Pattern.DOTALL);
  static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");

  static String fixValues(String xml, Set<String> fwAttrs) {
    // <id name="x"/> (aapt2 style) -> <item type="id" name="x"/>
    xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
             .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
    // styleables: drop duplicate attrs, drop format= on android: attrs (v1 reads it as a redefinition), and turn
    // android: attrs newer than Android 10 (e.g. lStar) into a local placeholder attr so the R field still exists
    Matcher m = STYLEABLE.matcher(xml);
    StringBuilder out = new StringBuilder();
    while (m.find()) {
      Set<String> seen = new HashSet<>();
      Matcher at = ATTR_REF.matcher(m.group(2));
      StringBuilder body = new StringBuilder();
      while (at.find()) {
        String name = at.group(1), rep;
        if (!seen.add(name)) rep = "";
        else if (name.startsWith("android:")) {
          String bare = name.substring(8);
          rep = fwAttrs.contains(bare) ? "<attr name=\"" + name + "\"/>"
              : "<attr name=\"android_" + bare + "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>";
        } else rep = at.group();
        at.appendReplacement(body, Matcher.quoteReplacement(rep));
      }
      at.appendTail(body);
      m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
    }
    m.appendTail(out);
    // style items setting an android: attr that Android 10 does not know
    Matcher it = ITEM.matcher(out.toString());
    StringBuilder res = new StringBuilder();
    while (it.find()) it.appendReplacement(res, fwAttrs.contains(it.group(1)) ? Matcher.quoteReplacement(it.group()) : "");
    it.appendTail(res);
    return res.toString();
  }

  static String fixXml(String xml, Set<String> fwAttrs) {
    // v1 rejects forward references to ids that aapt2 accepts: declare them where they are used
    xml = xml.replace("\"@id/", "\"@+id/");
    Matcher m = XML_ATTR.matcher(xml);
    StringBuilder out = new StringBuilder();
    while (m.find()) m.appendReplacement(out, fwAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
    m.appendTail(out);
    return out.toString();
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x); }
  }
}
