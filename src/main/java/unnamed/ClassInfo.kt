package unnamed

/** A captcha of the academic system: its PNG image and the uuid its answer is checked under. */
class ClassInfo(@JvmField val image: ByteArray, @JvmField val uuid: String)
