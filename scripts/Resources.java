/*
 * Unpacks AAR dependencies, runs aapt over the app's and the libraries' res, and writes library R
 * classes for a Maven build. main reads two dependency lists from the target directory and passes
 * each AAR to unpack, which uses unzip for the archive and its jars and patch on a freshly
 * extracted res folder. Only after aapt exits cleanly does main read the R.txt aapt wrote, copying
 * the app's ids into one R class per library package.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin): unpacks the AAR dependencies (classes into
 * target/classes or target/test-classes, res kept aside and patched for Debian's aapt v1), runs
 * aapt on the app's res with the libraries' res, and writes R classes for the app and every
 * library package. Usage: java scripts/Resources.java TARGET_DIR
 */
public class Resources {
  /**
   * Package whose R.java aapt writes itself, so the library loop skips it.
   */
  static final String APP = "com.fendavex.lockerapp";

  public static void main(String[] args) throws Exception {
    Path target = Paths.get(args[0]);
    List<String> main = aars(target.resolve("aars.txt"));
    List<String> test = aars(target.resolve("test-aars.txt"));
    // An AAR on both lists goes only into target/classes; this needs the mutable list that aars
    // returns.
    test.removeAll(main);
    List<Path> resDirs = new ArrayList<>();
    // Maps each library's manifest package to its R.txt path.
    Map<String, Path> symbols = new TreeMap<>();
    for (String aar : main) {
      Path dir = unpack(Paths.get(aar), target, target.resolve("classes"));
      // Only main AARs add res, in list order, after the app's own src/main/res; test AARs never
      // reach aapt.
      if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
      if (Files.exists(dir.resolve("R.txt"))) {
        String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        // If two AARs declare the same package, the first R.txt seen is kept; an AAR with no
        // package attribute gets no R class.
        if (m.find()) symbols.merge(m.group(1), dir.resolve("R.txt"), (a, b) -> a);
      }
    }
    for (String aar : test) unpack(Paths.get(aar), target, target.resolve("test-classes"));

    Path gen = target.resolve("generated-sources/r");
    Files.createDirectories(gen);
    // -f overwrites old outputs, -m puts R.java under package folders inside the -J folder, and
    // --auto-add-overlay lets resources found only in later -S folders be added.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
    for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
    // --output-text-symbols makes aapt write target/R.txt, read below; -F writes the packaged
    // resources to resources.ap_.
    cmd.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(),
        "--output-text-symbols", target.toString(), "-F", target.resolve("resources.ap_").toString()));
    // inheritIO sends aapt's output to the build log; a nonzero exit stops before any library R
    // class is written.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

    // The app's ids, by "type name", as aapt wrote them.
    Map<String, String> ids = new HashMap<>();
    for (String line : Files.readAllLines(target.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      ids.put(f[1] + " " + f[2], line);
    }
    for (Map.Entry<String, Path> lib : symbols.entrySet()) {
      if (lib.getKey().equals(APP)) continue;
      Map<String, StringBuilder> types = new TreeMap<>();
      for (String line : Files.readAllLines(lib.getValue())) {
        String[] f = line.split(" ", 4);
        // Lines with fewer than three fields, and symbols absent from the app's R.txt, are
        // skipped, so a library R holds only ids the final app has. E.g. library line "int id icon
        // 0x1" takes the app's line "int id icon 0x2" and writes 0x2.
        String own = f.length < 3 ? null : ids.get(f[1] + " " + f[2]);
        if (own == null) continue;
        String[] o = own.split(" ", 4);
        // An int[] value is rebuilt inside one pair of braces: "{ 0x1, 0x2 }" becomes "{0x1,
        // 0x2}"; int values are copied as written.
        String value = o[0].equals("int[]") ? "{" + o[3].replaceAll("[{}]", "").trim() + "}" : o[3];
        // int fields are written final, int[] fields not; lines are grouped into one nested class
        // per resource type, sorted by the TreeMap.
        types.computeIfAbsent(f[1], t -> new StringBuilder())
            .append(o[0].equals("int") ? "    public static final " : "    public static ").append(o[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
      }
      StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
      types.forEach((t, body) -> java.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
      // Package com.example.lib gives generated-sources/r/com/example/lib/R.java, beside the app's
      // R.java from aapt.
      Path file = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, java.append("}\n"));
    }
  }

  /**
   * Reads one list of file paths joined by the path separator; an empty or blank file yields an
   * empty list. E.g. "a.aar:b.aar" on Unix gives [a.aar, b.aar].
   */
  static List<String> aars(Path list) throws IOException {
    String text = Files.readString(list).trim();
    return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(List.of(text.split(File.pathSeparator)));
  }

  /** Unpacks an AAR once into target/aar/NAME; its jars go into the given class folder each build. */
  static Path unpack(Path aar, Path target, Path classes) throws IOException {
    // foo.aar unpacks to target/aar/foo; two AARs with the same file name share a folder.
    Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
    // An existing folder counts as already unpacked and patched, so patch runs once per
    // extraction; deleting target/aar repeats both.
    if (!Files.exists(dir)) {
      unzip(Files.newInputStream(aar), dir, n -> true);
      if (Files.isDirectory(dir.resolve("res"))) patch(dir.resolve("res"));
    }
    // Jars are copied on every call, so a cleaned class folder is refilled even when the AAR
    // folder is kept.
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    if (Files.isDirectory(dir.resolve("libs")))
      try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(j -> j.toString().endsWith(".jar")).forEach(jars::add); }
    // META-INF entries are left out, keeping jar manifests and signature files out of the class
    // folder.
    for (Path jar : jars) unzip(Files.newInputStream(jar), classes, n -> !n.startsWith("META-INF/"));
    return dir;
  }

  /**
   * Extracts each file entry whose name passes keep into the given folder, replacing files already
   * there; folders come from entry parents, not directory entries. Closing the ZipInputStream also
   * closes in.
   */
  static void unzip(InputStream in, Path to, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream zip = new ZipInputStream(in)) {
      for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
        if (e.isDirectory() || !keep.test(e.getName())) continue;
        // normalize folds "." and ".." segments of the entry name before its parent folder is
        // created.
        Path out = to.resolve(e.getName()).normalize();
        Files.createDirectories(out.getParent());
        // Files.copy reads only the current entry's bytes from the zip stream.
        Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Rewrites the aapt2-era constructs of library res that aapt v1 rejects. */
  static void patch(Path res) throws IOException {
    List<Path> files;
    // Every .xml under res, across all qualifier folders.
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
    // (?s) lets .*? span lines; being lazy, each match ends at the block's first closing tag.
    Pattern styleable = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>");
    // Group 1 is the attr name; the tail matches either a self-closing tag or everything up to the
    // first </attr>, so enum or flag children go with their attr.
    Pattern attr = Pattern.compile("(?s)<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)");
    for (Path f : files) {
      String text = Files.readString(f), out;
      // Folders named values or values-* hold definitions; every other folder is handled as
      // references only.
      if (f.getParent().getFileName().toString().startsWith("values")) {
        // E.g. <id name="x"/> becomes <item type="id" name="x"/>.
        out = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        out = replace(styleable, out, block -> {
          // seen is per styleable block, so one attr may still appear in several blocks.
          Set<String> seen = new HashSet<>();
          return replace(attr, block.group(), a -> {
            String name = a.group(1);
            // A repeated attr within one block is dropped, keeping its first occurrence.
            if (!seen.add(name)) return "";
            // An android: attr is cut to a bare reference, e.g. <attr name="android:textColor"
            // format="color"/> becomes <attr name="android:textColor"/>; other attrs stay as
            // written.
            return name.startsWith("android:") ? "<attr name=\"" + name + "\"/>" : a.group();
          });
        });
      } else {
        // Each quoted @id/ reference becomes @+id/, so the id is declared wherever it is used.
        out = text.replace("\"@id/", "\"@+id/");
      }
      // Files whose text did not change are not rewritten.
      if (!out.equals(text)) Files.writeString(f, out);
    }
  }

  /**
   * Applies f to each match of p; quoteReplacement makes $ and backslashes in f's result literal
   * instead of group references.
   */
  static String replace(Pattern p, String text, java.util.function.Function<MatchResult, String> f) {
    return p.matcher(text).replaceAll(m -> Matcher.quoteReplacement(f.apply(m)));
  }
}
