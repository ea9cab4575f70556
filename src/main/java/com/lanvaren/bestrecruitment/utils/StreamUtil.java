/*
 * Writes one Serializable object to a file path with Java serialization and reads it back,
 * replacing whatever the file held before; passing a null object removes the file instead.
 */
package com.lanvaren.bestrecruitment.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 用 Java 序列化把对象存到文件 / 从文件读回（例如当前登录用户）。
 */
public class StreamUtil {

    /**
     * obj 为 null 时删除文件（退出登录）。
     */
    public static boolean saveObject(String path, Serializable obj) {
        File file = new File(path);
        if (obj == null) {
            // Returns true when the file was already absent or its deletion succeeded, and false
            // only when deletion fails.
            return !file.exists() || file.delete();
        }
        // Opening the FileOutputStream truncates an existing file, and try-with-resources closes
        // the stream on both the success and the error path.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(obj);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 文件不存在或读不出来时返回 null。
     */
    public static Object restoreObject(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Any IOException, which includes a stored object whose class no longer matches its
            // serialized form, and a missing class both give null, the same result as a missing
            // file, so callers cannot tell these cases apart.
            return null;
        }
    }
}
