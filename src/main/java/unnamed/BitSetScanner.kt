package unnamed

/**
 * Yields the element of every occupied slot in [s]'s table and stores the slot's index in [t]
 * before each element is handed out.
 */
fun scanBitSet(s: BitSource, t: BitTarget): suspend SequenceScope<Any?>.() -> Unit = {
    val tWin2Words = s.table.words
    // the last word of the table is not scanned
    val tWin1Data = tWin2Words.size - 2
    if (tWin1Data >= 0) {
        // Words are numbered from 0 up to and including the second-to-last word.
        var word = 0
        while (true) {
            var special = tWin2Words[word]
            // skip words whose eight control bytes are all empty or deleted
            if (((special.inv() shl 7) and special and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // only seven slots of the last scanned word are checked
                val tWin = 8 - ((word - tWin1Data).inv() ushr 31)
                var dataPointer = 0
                while (dataPointer < tWin) {
                    // a control byte below 0x80 marks an occupied slot
                    if ((special and 0xffL) < 128L) {
                        // Each word holds eight slots, so word 2, byte 3 is slot 19.
                        val index = (word shl 3) + dataPointer
                        // This is set before yield, so the consumer can read the index of the
                        // element it receives.
                        t.target = index
                        yield(s.table.source[index])
                    }
                    special = special shr 8
                    dataPointer++
                }
                // Only the last scanned word has seven slots, so this ends the scan after it.
                if (tWin != 8) break
            }
            if (word == tWin1Data) break
            word++
        }
    }
}
