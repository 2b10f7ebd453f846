#!/usr/bin/env python3
"""Unpacks the Android libraries (AARs) that Maven copied into target/aars.

Maven puts no AAR on a class path, so each AAR's classes.jar and libs/*.jar are unzipped into
target/classes (this module's jar), and its res/ folder and package name go to target/aar-res/<name>/
for the app's aapt step.
"""
import io, os, re, shutil, sys, zipfile

target = sys.argv[1]
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
res_out = os.path.join(target, "aar-res")
stamp = os.path.join(target, "aars.stamp")
names = sorted(os.listdir(aars))
if os.path.exists(stamp) and open(stamp).read() == "\n".join(names):
    sys.exit(0)
shutil.rmtree(res_out, ignore_errors=True)
os.makedirs(classes, exist_ok=True)


def unzip_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or re.match(r"META-INF/(MANIFEST\.MF|[^/]+\.(SF|RSA|DSA))$", entry.filename):
                continue
            dest = os.path.join(classes, entry.filename)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, "wb") as out:
                out.write(jar.read(entry))


for name in names:
    base = re.sub(r"\.aar$", "", name)
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or re.match(r"libs/[^/]+\.jar$", entry):
                unzip_jar(aar.read(entry))
            elif entry.startswith("res/") and not entry.endswith("/"):
                folder = entry.split("/")[1]
                if re.search(r"-v3\d", folder):
                    continue  # framework-res.apk is API 29
                dest = os.path.join(res_out, base, entry)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, "wb") as out:
                    out.write(aar.read(entry))
        manifest = aar.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        os.makedirs(os.path.join(res_out, base), exist_ok=True)
        with open(os.path.join(res_out, base, "package"), "w") as out:
            out.write(package)
with open(stamp, "w") as out:
    out.write("\n".join(names))
