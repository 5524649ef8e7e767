package imaging;

import android.graphics.ImageDecoder;

import decoding.Decoder;

/** Asks for a software bitmap once the header is read, so its pixels can be read back. */
public class Listener implements ImageDecoder.OnHeaderDecodedListener {
    /**
     * owner is the decoder that asks; the listener needs nothing from it.
     */
    public Listener(Decoder owner) {
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
