/*
 * Holds the drawing state of a DVB bitmap subtitle decoder and builds its two default colour
 * lookup tables as packed ARGB ints, with alpha in the top byte.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint

/** DVB bitmap subtitle decoder. */
class DvbDecoder : Decoder() {
    lateinit var paint: Paint
    lateinit var fillPaint: Paint
    lateinit var canvas: Canvas
    lateinit var displayDefinition: DisplayDef
    lateinit var clutDefinition: ClutDefinition
    lateinit var objectData: ObjectData

    companion object {
        /**
         * For example, color(0xFF, 0xFF, 0, 0) packs to 0xFFFF0000.
         */
        private fun color(a: Int, r: Int, g: Int, b: Int) = (a shl 24) or (r shl 16) or (g shl 8) or b

        /**
         * Gives value when i has the mask bit set and 0 otherwise, mapping index bits onto colour
         * channels.
         */
        private fun bit(i: Int, mask: Int, value: Int) = if (i and mask != 0) value else 0

        /** The default 4-bit CLUT: entry 0 transparent, 1-7 full colours, 8-15 half colours. */
        fun defaultClut16(): IntArray {
            val entries = IntArray(16)
            // Entry 0 stays 0, which is transparent black. For i=3, bits 1 and 2 give 0xFFFFFF00.
            for (i in 1 until 16) {
                val v = if (i < 8) 0xFF else 0x7F
                entries[i] = color(0xFF, bit(i, 1, v), bit(i, 2, v), bit(i, 4, v))
            }
            return entries
        }

        /** The default 8-bit CLUT of the DVB subtitling standard. */
        fun defaultClut256(): IntArray {
            val entries = IntArray(256)
            for (i in 0 until 256) {
                // The first eight entries use alpha 0x3F, with each of bits 0-2 turning on one
                // full channel.
                if (i < 8) {
                    entries[i] = color(0x3F, bit(i, 1, 0xFF), bit(i, 2, 0xFF), bit(i, 4, 0xFF))
                    continue
                }
                val r = bit(i, 0x01, 0x55) + bit(i, 0x10, 0xAA)
                val g = bit(i, 0x02, 0x55) + bit(i, 0x20, 0xAA)
                val b = bit(i, 0x04, 0x55) + bit(i, 0x40, 0xAA)
                val r2 = bit(i, 0x01, 0x2B) + bit(i, 0x10, 0x55)
                val g2 = bit(i, 0x02, 0x2B) + bit(i, 0x20, 0x55)
                val b2 = bit(i, 0x04, 0x2B) + bit(i, 0x40, 0x55)
                // Bits 7 and 3 choose the variant. For example, i=0x91 has only bit 7 set, so r2 =
                // 0x2B + 0x55 = 128 and red becomes 127 + 128 = 0xFF.
                entries[i] = when (i and 0x88) {
                    0x00 -> color(0xFF, r, g, b)
                    0x08 -> color(0x7F, r, g, b)
                    0x80 -> color(0xFF, 127 + r2, 127 + g2, 127 + b2)
                    else -> color(0xFF, r2, g2, b2)
                }
            }
            return entries
        }
    }
}
