/*
 * Holds a kind code, a data object and an int count, and each kind reads the two fields
 * differently. Depending on kind, data is an int array, a JPEG compress format, a scratch byte
 * buffer, a growable long array, a compiled SQLite insert, a format array, Brands, text or a
 * caller-supplied object. count then works as a presence bitmask, a quality, a size or row index,
 * a codec-list kind or a track index. Every method casts data to the type its constructor stored,
 * so a method called on the wrong kind throws ClassCastException. The main groups are a long list,
 * a 1-based min-heap of CategorySelectListener nodes, and methods that forward to one track of a
 * SampleQueue.
 */
package app.codec;

import app.util.Logger2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.TextUtils;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.extractor.ExtractorInput;

import com.google.common.primitives.ImmutableIntArray;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.o0_2;

import androidx.media3.exoplayer.FormatHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.loader.Callback;

import app.source.Metadata;
import app.source.Renderer;

import app.stream.SampleQueue;
import app.stream.SampleHolder;
import app.common.BitmapSource;
import app.common.UserAgentProvider;
import app.transcode.Transcoder;
import app.mediacodec.TrackOutput;
import app.extractor.Loader;
import app.resource.Resource;
import app.options.Options;
import androidx.media3.common.Format;
import app.bytes.Bitmap2;
import app.util.StringBuilders;

public final class TypedBuffer implements Transcoder, BitmapSource, TrackOutput, Metadata, Loader {
    /**
     * Fixed at construction; only toString branches on it, and every other method trusts that data
     * and count match the expected kind.
     */
    public final int kind;
    public Object data;
    /**
     * Its meaning depends on kind; see the constructor that set it before reading or changing it.
     */
    public int count;

    /**
     * Kind 1 gets ten int slots, and count is their presence bitmask. Kind 2 makes transcode write
     * JPEG at quality 100. Kind 9 gets an 8-byte scratch array, enough for readVarLong's largest
     * case: one lead byte plus seven more.
     */
    public TypedBuffer(int kind, byte marker) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.data = new int[10];
                return;
            case 2:
                this.data = Bitmap.CompressFormat.JPEG;
                this.count = 100;
                return;
            case 9:
                this.data = new ParsableByteArray(8);
                return;
            default:
                return;
        }
    }

    /**
     * Starts empty with the given capacity; count is the number of stored values, not the
     * capacity.
     */
    public TypedBuffer(int size) {
        this.kind = 11;
        this.data = new long[size];
    }

    public TypedBuffer(boolean b, boolean b2, boolean b3) {
        this.kind = 5;
        // count becomes 1 when any of the three flags is set, or 0 otherwise.
        this.count = b || b2 || b3 ? 1 : 0;
    }

    public TypedBuffer(SQLiteDatabase db, String table) {
        this.kind = 4;
        // The live table gets seven columns, including sid and adult; other tables get six, ending
        // in rating. bindRow fills only the first five, so the caller binds the rest.
        String stmt = "live".equals(table)
                ? "INSERT INTO live (idx,cat_id,name,item_id,icon,sid,adult) VALUES (?,?,?,?,?,?,?)"
                : StringBuilders.concat("INSERT INTO ", table, " (idx,cat_id,name,item_id,icon,rating) VALUES (?,?,?,?,?,?)");
        this.data = db.compileStatement(stmt);
    }

    public TypedBuffer(int codecCount, Format[] formats) {
        this.kind = 8;
        this.count = codecCount;
        this.data = formats;
    }

    public TypedBuffer(int codecCount, int[] supportedTypes) {
        this.kind = 10;
        this.count = codecCount;
        // The array is copied, so later changes to the caller's array do not reach the stored
        // brands; both null and empty become an empty array.
        this.data = (supportedTypes != null)
                ? (supportedTypes.length == 0 ? ImmutableIntArray.of() : ImmutableIntArray.copyOf(Arrays.copyOf(supportedTypes, supportedTypes.length)))
                : ImmutableIntArray.of();
    }

    public TypedBuffer(String text) {
        this.kind = 7;
        // Null or empty text is not allowed: after Logger2.fail, throw null raises a
        // NullPointerException.
        if (TextUtils.isEmpty(text)) {
            Logger2.fail();
            throw null;
        } else {
            this.data = text;
            this.count = 1;
        }
    }

    public TypedBuffer(int codecCount, int type, Object typeFactory) {
        // kind comes straight from the caller here, so the caller must pick a value that matches
        // what the stored object is later cast to.
        this.kind = type;
        this.data = typeFactory;
        this.count = codecCount;
    }

    @Override
    public ListenableFuture decodeAsync(byte[] mimeType) {
        return o0_2.f(
                ((BitmapSource) this.data).decodeAsync(mimeType),
                new Callback(this),
                com.google.common.util.concurrent.f0_2.INSTANCE
        );
    }

    @Override
    public boolean isReady() {
        SampleQueue queue = (SampleQueue) this.data;
        int trackIndex = this.count;
        
        // A released queue reports not ready without looking up any holder.
        if (queue.released) {
            return false;
        }
        
        // count indexes the queue's holders, and each holder carries its own track index for its
        // renderer.
        SampleHolder sample = (SampleHolder) queue.holders.get(trackIndex);
        return sample.renderer.isReady(sample.trackIndex);
    }

    public void appendLong(long value) {
        int count = this.count;
        long[] longs = (long[]) this.data;
        // Grows by doubling only when full; for example, four values in a capacity of 4 grow the
        // array to 8 before the fifth is stored.
        if (count == longs.length) {
            this.data = Arrays.copyOf(longs, count * 2);
        }
        long[] updated = (long[]) this.data;
        int currentCount = this.count;
        updated[currentCount] = value;
        this.count = currentCount + 1;
    }

    @Override
    public void throwIfFailed() {
        androidx.datastore.preferences.protobuf.k error = ((SampleQueue) this.data).error;
        if (error != null) {
            // sneakyThrow itself throws the stored error unchecked; the throw keyword only tells
            // the compiler this branch ends.
            throw sneakyThrow(error);
        }
    }

    public void appendAll(long[] values) {
        int required = this.count + values.length;
        long[] longs = (long[]) this.data;
        if (required > longs.length) {
            // Takes the larger of double the length and the size needed; for example, length 4,
            // count 3 and 10 new values give max(8, 13) = 13.
            int newLength = Math.max(longs.length * 2, required);
            this.data = Arrays.copyOf(longs, newLength);
        }
        System.arraycopy(values, 0, (long[]) this.data, this.count, values.length);
        this.count = required;
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        // A null data means the codec list is not loaded yet; the first call loads it, passing
        // count as the MediaCodecList kind, and later calls reuse it.
        if ((MediaCodecInfo[]) this.data == null) {
            this.data = new MediaCodecList(this.count).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.data)[index];
    }

    public void bindRow(String cat_id, String name, String item_id, String icon) {
        var statement = (SQLiteStatement) this.data;
        // Clears the previous row's values first so none carry over. idx takes count and then
        // increments it, so rows are numbered 0, 1, 2 in order; null strings are bound as empty
        // strings.
        statement.clearBindings();
        statement.bindLong(1, (long) this.count++);
        statement.bindString(2, (cat_id == null) ? "" : cat_id);
        statement.bindString(3, (name == null) ? "" : name);
        statement.bindString(4, (item_id == null) ? "" : item_id);
        statement.bindString(5, (icon == null) ? "" : icon);
    }

    public long getLongAt(int index) {
        // Out-of-range indexes are reported through Logger2 and return 0 instead of throwing, so a
        // stored 0 and an error look the same to the caller.
        if (index >= 0 && index < this.count) {
            return ((long[]) this.data)[index];
        }
        StringBuilder sb = StringBuilders.concat(index, "Invalid index ", ", size is ");
        Logger2.report(this.count, sb);
        return 0L;
    }

    public void siftUp(int index, CategorySelectListener node) {
        while (true) {
            // The heap is 1-based: the parent of slot i is i/2, and slot 0 is never used, so
            // reaching parent 0 means index is the root.
            int parentHole = index >> 1;
            if (parentHole == 0) {
                break;
            }
            CategorySelectListener parent = ((CategorySelectListener[]) this.data)[parentHole];
            parent.getClass();
            long key = parent.key;
            // Stops once node.key is at least the parent's key; equal keys never move up past each
            // other.
            if (0 < node.key - key || 0 == node.key - key) {
                break;
            }
            // Moves the parent down into the hole and updates its heapIndex, so a later
            // removeHeapNode can still find it.
            parent.heapIndex = index;
            ((CategorySelectListener[]) this.data)[index] = parent;
            index = parentHole;
        }
        ((CategorySelectListener[]) this.data)[index] = node;
        node.heapIndex = index;
    }

    @Override
    public boolean supportsFeature(String s, String s2, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(s);
    }

    public boolean hasFlag(int bit) {
        // Tests one bit of count; for example, after setIntAt(3, v) count has bit 8 set, so
        // hasFlag(3) is true.
        return ((1 << bit) & this.count) != 0;
    }

    public long readVarLong(ExtractorInput reader) throws IOException {
        long leadingByte;
        int bigLen;
        int read;
        ParsableByteArray buffer = (ParsableByteArray) this.data;
        byte[] source = buffer.getData();
        reader.readFully(source, 0, 1, false);
        // The position of the highest set bit in the lead byte gives how many more bytes follow.
        // For example, 0x42 has bit 64 set, so bigLen is 1; masking leaves 0x02, and a next byte
        // of 0x10 gives 0x0210 = 528. A zero lead byte returns Long.MIN_VALUE and does not advance
        // count.
        leadingByte = buffer.getData()[0] & 0xFF;
        if (leadingByte == 0) {
            return Long.MIN_VALUE;
        }
        bigLen = 0;
        read = 128;
        while ((leadingByte & read) == 0) {
            read >>= 1;
            bigLen++;
        }
        leadingByte &= ~read;
        reader.readFully(buffer.getData(), 1, bigLen, false);
        for (read = 0; read < bigLen; read++) {
            leadingByte = (leadingByte << 8) + (buffer.getData()[1 + read] & 0xFF);
        }
        // count accumulates the total bytes used across calls: the lead byte plus bigLen.
        this.count += 1 + bigLen;
        return leadingByte;
    }

    @Override
    public int readData(FormatHolder holder, DecoderInputBuffer buffer, int flags) {
        SampleQueue queue = (SampleQueue) this.data;
        int trackIndex = this.count;
        
        // A released queue returns -3 and never touches the holder or the buffer.
        if (queue.released) {
            return -3;
        }
        
        SampleHolder sample = (SampleHolder) queue.holders.get(trackIndex);
        return sample.renderer.readData(holder, buffer, flags, sample.trackIndex);
    }

    public void setIntAt(int index, int value) {
        int[] ints = (int[]) this.data;
        // Indexes at or past the array length are ignored silently; a stored slot sets its bit in
        // count for hasFlag.
        if (index < ints.length) {
            this.count |= (1 << index);
            ((int[]) this.data)[index] = value;
        }
    }

    @Override
    public int getCodecCount() {
        if ((MediaCodecInfo[]) this.data == null) {
            this.data = new MediaCodecList(this.count).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.data).length;
    }

    public void removeHeapNode(CategorySelectListener node) {
        int index = node.heapIndex;
        // heapIndex -1 marks a node that is not in the heap; the call only logs and returns.
        if (index == -1) {
            Logger2.fail("Failed requirement.");
            return;
        }
        // With 1-based slots, count is both the size and the index of the last node, which is
        // taken out to refill the removed node's hole.
        int last = this.count;
        CategorySelectListener moved = ((CategorySelectListener[]) this.data)[last];
        moved.getClass();
        node.heapIndex = -1;
        ((CategorySelectListener[]) this.data)[last] = null;
        this.count = last - 1;
        // When the removed node was itself the last, nothing is left to reposition.
        if (node == moved) {
            return;
        }
        
        long diff = moved.key - node.key;
        // cmp is 1 when the moved node's key is smaller than the removed node's key, so it sifts
        // up. It is -1 when larger, so it sifts down. It is 0 when equal, so the moved node fills
        // the hole directly.
        int cmp = (0 < diff) ? -1 : ((0 == diff) ? 0 : 1);
        
        if (cmp == 0) {
            ((CategorySelectListener[]) this.data)[index] = moved;
            moved.heapIndex = index;
            return;
        } else if (cmp >= 0) {
            siftUp(index, moved);
            return;
        }
        
        while (true) {
            CategorySelectListener child;
            // The children of slot i are 2i and 2i+1. The smaller child is chosen, and the right
            // one wins a tie.
            int leftChild = index << 1;
            int rightChild = leftChild + 1;
            int sizeCheck = this.count;
            
            if (rightChild <= sizeCheck) {
                child = ((CategorySelectListener[]) this.data)[leftChild];
                child.getClass();
                CategorySelectListener rightNode = ((CategorySelectListener[]) this.data)[rightChild];
                rightNode.getClass();
                long nodeDiff = rightNode.key - child.key;
                if (0 >= nodeDiff) {
                    child = rightNode;
                }
            } else if (leftChild <= sizeCheck) {
                child = ((CategorySelectListener[]) this.data)[leftChild];
                child.getClass();
            } else {
                break;
            }
            
            long checkDiff = child.key - moved.key;
            // A child is promoted only when its key is strictly smaller than the moved node's; an
            // equal key ends the descent.
            if (0 >= checkDiff && (0 != checkDiff)) {
                // The child's old slot becomes the new hole that the loop continues from.
                int updateIdx = child.heapIndex;
                child.heapIndex = index;
                ((CategorySelectListener[]) this.data)[index] = child;
                index = updateIdx;
            } else {
                break;
            }
        }
        
        CategorySelectListener originalMoved = moved;
        ((CategorySelectListener[]) this.data)[index] = originalMoved;
        originalMoved.heapIndex = index;
    }

    @Override
    public int seekIndex(long positionUs) {
        SampleQueue queue = (SampleQueue) this.data;
        int trackIndex = this.count;
        
        if (queue.released) {
            return -3;
        }
        
        SampleHolder sample = (SampleHolder) queue.holders.get(trackIndex);
        Renderer renderer = sample.renderer;
        // The renderer is advanced by exactly the value skipTo returned, and the same value goes
        // back to the caller.
        int result = renderer.skipTo(positionUs, sample.trackIndex);
        renderer.advance(result);
        return result;
    }

    @Override
    public ListenableFuture loadAsync(MediaMetadata request) {
        ListenableFuture innerFuture = ((BitmapSource) this.data).loadAsync(request);
        // A null result from the inner source is passed back as null, with no callback attached.
        if (innerFuture == null) {
            return null;
        }
        return o0_2.f(
                innerFuture,
                new Callback(this),
                com.google.common.util.concurrent.f0_2.INSTANCE
        );
    }

    @Override
    public boolean requiresFeature(String s, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(s);
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        Bitmap bitmap = (Bitmap) resource.get();
        Bitmap.CompressFormat format = (Bitmap.CompressFormat) this.data;
        // With the kind-2 constructor, format and quality are JPEG and 100.
        int quality = this.count;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, stream);
        // The source resource is recycled once its pixels are compressed, so the caller must not
        // use it afterwards; the returned Bitmap2 holds only the encoded bytes.
        resource.recycle();
        return new Bitmap2(stream.toByteArray());
    }

    @Override
    public boolean isEnded() {
        return true;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 10:
                // For kind 10, count holds the major brand and data the compatible brands; each
                // one is printed as a four-character code.
                ImmutableIntArray brands = (ImmutableIntArray) this.data;
                ArrayList<String> fourCCs = new ArrayList<>(brands.length());
                for (int i = 0; i < brands.length(); i++) {
                    fourCCs.add(UserAgentProvider.toFourCc(brands.get(i)));
                }
                return "UnsupportedBrands{major=" + UserAgentProvider.toFourCc(this.count) + ", compatible=" + fourCCs + "}";
            default:
                return super.toString();
        }
    }

    // Rethrows the given throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
