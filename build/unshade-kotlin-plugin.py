"""Rewrites a Kotlin compiler plugin jar built for kotlin-compiler-embeddable so that the plain kotlin-compiler
(used by kotlin-maven-plugin) can load it: org/jetbrains/kotlin/com/intellij/ becomes com/intellij/ in every
class file's constant pool."""
import struct, sys, zipfile

OLD, NEW = b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"
OLD_DOT, NEW_DOT = b"org.jetbrains.kotlin.com.intellij.", b"com.intellij."

def rewrite(data):
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, n = 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length].replace(OLD, NEW).replace(OLD_DOT, NEW_DOT)
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                n += 1
        n += 1
    return bytes(out + data[i:])

src, dst = sys.argv[1:3]
with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w", zipfile.ZIP_DEFLATED) as zout:
    for item in zin.infolist():
        data = zin.read(item.filename)
        if item.filename.endswith(".class"):
            data = rewrite(data)
        zout.writestr(item, data)
