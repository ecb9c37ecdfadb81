package co.vellezo.offerwall.data

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Random

class RandomPriorityAdapter : TypeAdapter<Float>() {
    override fun write(out: JsonWriter, value: Float?) {

    }

    // Adds a small random offset so that equal priorities are ordered randomly
    override fun read(input: JsonReader): Float {
        return try {
            // The offset is below 0.001, so a priority of 2.0 reads somewhere in [2.0, 2.001).
            input.nextDouble().toFloat() + Random().nextFloat() / 1000
        } catch (e: Exception) {
            // Any read error gives 0F instead of throwing.
            0F
        }
    }
}
