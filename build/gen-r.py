"""Writes R.java for the app from aapt's R.txt, and for each library the symbols of its own R.txt with the app's values."""
import os, re, sys

def read(path):
    rows = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            rows[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return rows

def write(out, pkg, rows, final):
    d = os.path.join(out, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    types = {}
    for (t, name), (kind, value) in rows.items():
        types.setdefault(t, []).append((name, kind, value))
    mod = "public static final " if final else "public static "
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n" % pkg)
        for t in sorted(types):
            f.write("  public static final class %s {\n" % t)
            for name, kind, value in sorted(types[t]):
                f.write("    %s%s %s = %s;\n" % (mod, kind, name, value))
            f.write("  }\n")
        f.write("}\n")

app_txt, app_pkg, aar_root, out = sys.argv[1:5]
app = read(app_txt)
write(out, app_pkg, app, True)
libs = {}
for lib in sorted(os.listdir(aar_root)):
    manifest = os.path.join(aar_root, lib, "AndroidManifest.xml")
    rtxt = os.path.join(aar_root, lib, "R.txt")
    if not (os.path.exists(manifest) and os.path.exists(rtxt)):
        continue
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    if not m or m.group(1) == app_pkg:
        continue
    libs.setdefault(m.group(1), {}).update({k: app[k] for k in read(rtxt) if k in app})
for pkg, rows in libs.items():
    if rows:
        write(out, pkg, rows, False)
