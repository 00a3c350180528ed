package app.metadata;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

public final class AppInfoDecoder extends SimpleMetadataDecoder {
    @Override
    @Nullable
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        // Only tables with id 116 are parsed.
        boolean isAppInfoTable = byteBuffer.get() == 116;
        Metadata metadata = null;
        if (isAppInfoTable) {
            // The reader starts at array index 0, so the table id byte read above is read again.
            // The first 12 bits skip it plus four more bits.
            ParsableBitArray bits = new ParsableBitArray(byteBuffer.array(), byteBuffer.limit());
            bits.skipBits(12);
            int sectionLength = bits.readBits(12);
            // The last 4 bytes of the section are left out of the application loop. For example,
            // with the length field ending at byte 3, a length of 100 gives an end of 99.
            int sectionEnd = bits.getBytePosition() + sectionLength - 4;
            bits.skipBits(44);
            // Skips a block whose byte length is given by the 12 bits just read.
            bits.skipBytes(bits.readBits(12));
            bits.skipBits(16);
            ArrayList arrayList = new ArrayList();
            while (bits.getBytePosition() < sectionEnd) {
                bits.skipBits(48);
                int controlCode = bits.readBits(8);
                bits.skipBits(4);
                int descriptorsLength = bits.readBits(12);
                int descriptorsEnd = bits.getBytePosition() + descriptorsLength;
                String prefix = null;
                String suffix = null;
                while (bits.getBytePosition() < descriptorsEnd) {
                    int descriptorTag = bits.readBits(8);
                    int descriptorLength = bits.readBits(8);
                    int descriptorEnd = bits.getBytePosition() + descriptorLength;
                    if (descriptorTag == 2) {
                        int subType = bits.readBits(16);
                        bits.skipBits(8);
                        if (subType == 3) {
                            while (bits.getBytePosition() < descriptorEnd) {
                                int prefixLength = bits.readBits(8);
                                Charset charset = Charsets.a;
                                byte[] prefixBytes = new byte[prefixLength];
                                bits.h(prefixBytes, prefixLength);
                                prefix = new String(prefixBytes, charset);
                                int skippedCount = bits.readBits(8);
                                for (int i = 0; i < skippedCount; i++) {
                                    bits.skipBytes(bits.readBits(8));
                                }
                            }
                        }
                    } else if (descriptorTag == 21) {
                        Charset charset = Charsets.a;
                        byte[] suffixBytes = new byte[descriptorLength];
                        bits.h(suffixBytes, descriptorLength);
                        suffix = new String(suffixBytes, charset);
                    }
                    // Jumps to the descriptor end however much was parsed, so unknown or partly
                    // read descriptors cannot misalign the next one.
                    bits.setPosition(descriptorEnd * 8);
                }
                bits.setPosition(descriptorsEnd * 8);
                // An entry needs both a prefix (tag 2, subtype 3) and a suffix (tag 21). If a tag
                // repeats, the last value wins.
                if (prefix != null && suffix != null) {
                    arrayList.add(new AppInfoTable(controlCode, suffix.length() != 0 ? prefix.concat(suffix) : new String(prefix)));
                }
            }
            // Null is returned when the id isn't 116 or no application had both parts.
            if (!arrayList.isEmpty()) {
                metadata = new Metadata(arrayList);
            }
        }
        return metadata;
    }
}
