/*
 * Package-private file helpers that read and write whole files, delete file trees, produce random
 * hex strings and search flat key/value int arrays. readBytes sizes a buffer from the file length
 * and fills it through readFully. writeAtomically uses ensureFileExists to create a sibling .tmp
 * file, writes the data into it, then moves it over the target. The quiet helpers and
 * writeAtomically swallow their errors and report only through return values.
 */
package com.kwad.sdk.utils.file;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.SecureRandom;

final class FileUtils {

    /**
     * 确保文件及其父目录存在，文件已存在或创建成功时返回 true，否则返回 false
     */
    static boolean ensureFileExists(final File file) throws IOException {
        // An existing regular file counts as success and leaves the parent untouched. A directory
        // at this path falls through, and createNewFile then returns false because the path is
        // taken.
        if (file.isFile()) {
            return true;
        }

        final File parent = file.getParentFile();
        // A bare name such as new File("x") has no parent component, so no directory can be made
        // for it and the call fails.
        if (parent == null) {
            return false;
        }

        // mkdirs runs only when the parent is missing, and a false result means the directory
        // could not be created.
        if (!parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }

        return file.createNewFile();
    }

    /**
     * 读取整个文件内容，文件不存在时返回 null
     */
    static byte[] readBytes(final File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        final long fileSize = file.length();

        // Rejects any length that needs more than 32 bits; for example, a 4 GiB file (2^32) shifts
        // to 1.
        if (fileSize >> 32 != 0) {
            throw new IllegalArgumentException("file too large, path:" + file.getPath());
        }

        final int len = (int) fileSize;
        final byte[] bytes = new byte[len];
        // The file length is the read limit. If the file shrank after length() was taken, the
        // unread tail of the new array stays zero.
        readFully(file, bytes, len);
        return bytes;
    }

    /**
     * 读取最多 length 个字节到 bytes，遇到文件末尾时提前结束
     */
    static void readFully(final File file, final byte[] bytes, final int length)
            throws IOException {
        //noinspection resource
        final RandomAccessFile accessFile = new RandomAccessFile(file, "rw");
        try {
            int read = 0;
            // One read call may return fewer bytes than asked, so the offset advances by n until
            // length bytes are in or read signals end of file with -1.
            while (read < length) {
                final int n = accessFile.read(bytes, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } finally {
            closeQuietly(accessFile);
        }
    }

    /**
     * 先写入 .tmp 文件，再重命名替换原文件
     */
    static boolean writeAtomically(final File file, final byte[] bytes) {
        try {
            // The temp file is placed in the target's own directory, so the later rename stays
            // inside that directory.
            final File tmpFile = new File(file.getParent(), file.getName() + ".tmp");
            if (ensureFileExists(tmpFile)) {
                final RandomAccessFile accessFile = new RandomAccessFile(tmpFile, "rw");
                try {
                    // setLength trims a .tmp left by an earlier failed call, so no stale bytes
                    // remain after the new data.
                    accessFile.setLength(bytes.length);
                    accessFile.write(bytes);
                } finally {
                    closeQuietly(accessFile);
                }

                // An existing target is deleted before the rename. If either step fails, the
                // method returns false and the .tmp stays for the next call to overwrite.
                if ((!file.exists() || file.delete()) && tmpFile.renameTo(file)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    static int getPageSize() {
        try {
            // Reads the page size from the JVM's internal Unsafe singleton by reflection. Any
            // failure, such as a missing class or method, falls through to 4096.
            final Class<?> unsafeClz = Class.forName("sun.misc.Unsafe");
            final Field field = unsafeClz.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            final Method method = unsafeClz.getDeclaredMethod("pageSize");
            method.setAccessible(true);
            return (Integer) method.invoke(field.get(null));

        } catch (Throwable ignored) {
            // ignore
        }

        return 4096;
    }

    static String randomHex() {
        final byte[] bytes = new byte[16];
        HexHolder.secureRandom.nextBytes(bytes);
        // Each byte becomes two characters, so the result is a 32-character lowercase string.
        final char[] hexChars = new char[(16 << 1)];
        for (int i = 0; i < 16; i++) {
            final int v = bytes[i];
            final int pos = i << 1;
            // v is the sign-extended byte, so both nibbles are masked: byte 0xAB (-85) gives (-85
            // >> 4) & 0xf = 10 and -85 & 0xf = 11, written as "ab".
            hexChars[pos] = HexHolder.hexChars[(v >> 4) & 0xf];
            hexChars[pos + 1] = HexHolder.hexChars[v & 0xf];
        }
        return new String(hexChars);
    }

    static void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (final Exception ignored) {
        }
    }

    static void deleteQuietly(File file) {
        try {
            if (file.exists()) {
                deleteRecursive(file);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Children are removed before their directory because File.delete only removes an empty
     * directory. A null listFiles result skips the children, and the final delete then fails
     * silently.
     */
    private static void deleteRecursive(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    deleteRecursive(child);
                }
            }
        }
        file.delete();
    }

    /**
     * Keys sit at even indices of pairs in ascending order, and low, high and mid count pairs, not
     * slots. Returns the pair index of an equal key, else the pair with the largest smaller key,
     * or -1 if every key is larger. For {10,a,20,b,30,c} and key 25: mid=1 moves low to 2, mid=2
     * moves high to 1, and 1 is returned.
     */
    static int binarySearch(final int[] pairs, final int key) {
        int low = 0;
        int high = (pairs.length >> 1) - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            final int mid = (low + high) >>> 1;
            final int midVal = pairs[mid << 1];
            if (midVal < key) {
                low = mid + 1;
            } else if (midVal > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return high;
    }

    /**
     * Keeping these in a nested class means the SecureRandom is built on the first randomHex call,
     * by Java's class initialisation rules.
     */
    static final class HexHolder {
        static final SecureRandom secureRandom = new SecureRandom();
        static final char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    }
}
