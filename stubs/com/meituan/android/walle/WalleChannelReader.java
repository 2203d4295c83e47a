// Stand-in for Walle (com.meituan.android.walle) in this project: reads the channel from the APK signing block.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    /**
     * The "channel" of the JSON that Walle writes under id 0x71777777 into the installed APK's
     * signing block; null when the APK (or its signing block, or the entry) is missing, as under Robolectric.
     */
    public static String getChannel(Context context) {
        try {
            String apk = context.getApplicationInfo().sourceDir;
            if (apk == null) return null;
            try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
                ByteBuffer value = findBlock(f);
                if (value == null) return null;
                String json = new String(value.array(), value.arrayOffset() + value.position(), value.remaining(),
                        StandardCharsets.UTF_8);
                String channel = new JSONObject(json).optString("channel", null);
                return channel == null || channel.isEmpty() ? null : channel;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Value of the channel entry, or null. Layout: ...entries | size(8) | "APK Sig Block 42" | central directory ... EOCD. */
    private static ByteBuffer findBlock(RandomAccessFile f) throws Exception {
        long len = f.length();
        int tailLen = (int) Math.min(len, 22 + 0xFFFF);
        ByteBuffer tail = read(f, len - tailLen, tailLen);
        int eocd = -1;
        for (int i = tailLen - 22; i >= 0; i--) {
            if (tail.getInt(i) == 0x06054b50 && (tail.getShort(i + 20) & 0xFFFF) == tailLen - 22 - i) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) return null;
        long cdOffset = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
        if (cdOffset < 32) return null;
        ByteBuffer footer = read(f, cdOffset - 24, 24);
        if (footer.getLong(8) != 0x20676953204b5041L || footer.getLong(16) != 0x3234206b636f6c42L) return null;
        long blockSize = footer.getLong(0);
        if (blockSize < 24 || blockSize > cdOffset - 8) return null;
        ByteBuffer pairs = read(f, cdOffset - blockSize, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long size = pairs.getLong();
            int id = pairs.getInt();
            if (size < 4 || size - 4 > pairs.remaining()) return null;
            if (id == CHANNEL_BLOCK_ID) {
                ByteBuffer v = pairs.slice();
                v.limit((int) (size - 4));
                return v;
            }
            pairs.position(pairs.position() + (int) (size - 4));
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile f, long at, int n) throws Exception {
        byte[] b = new byte[n];
        f.seek(at);
        f.readFully(b);
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
    }

    private WalleChannelReader() {
    }
}
