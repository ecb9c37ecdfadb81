/*
 * Provides stateless static helpers that cast objects to Android platform callback types, create
 * platform builders, and forward GNSS events to a callback. Callers hand in an object or event,
 * and each helper passes it straight to the platform API without checks or shared state.
 */
package androidx.core.util

import android.graphics.ImageDecoder
import android.location.GnssMeasurementsEvent
import android.os.OutcomeReceiver
import android.text.PrecomputedText
import android.text.TextPaint
import android.view.WindowInsets

object ConsumerKtExternalSyntheticApiModelOutline0 {
    /**
     * JvmStatic lets Java call each helper as a plain static method on the class.
     */
    @JvmStatic
    fun asOnHeaderDecodedListener(o: Any): ImageDecoder.OnHeaderDecodedListener {
        // A wrong type makes the cast throw ClassCastException.
        return o as ImageDecoder.OnHeaderDecodedListener
    }

    @JvmStatic
    fun asGnssMeasurementsCallback(o: Any): GnssMeasurementsEvent.Callback {
        return o as GnssMeasurementsEvent.Callback
    }

    @JvmStatic
    fun asOutcomeReceiver(o: Any): OutcomeReceiver<*, *> {
        // Star projection means only the interface itself is checked; generic arguments are erased
        // and not verified.
        return o as OutcomeReceiver<*, *>
    }

    @JvmStatic
    fun newPrecomputedTextParamsBuilder(paint: TextPaint): PrecomputedText.Params.Builder {
        return PrecomputedText.Params.Builder(paint)
    }

    @JvmStatic
    fun newWindowInsetsBuilder(): WindowInsets.Builder {
        return WindowInsets.Builder()
    }

    @JvmStatic
    fun getCallbackClass(): Class<*> {
        // Gives the callback's Class object without needing an instance.
        return GnssMeasurementsEvent.Callback::class.java
    }

    @JvmStatic
    fun notifyStatusChanged(callback: GnssMeasurementsEvent.Callback, status: Int) {
        // The status value is forwarded unchanged, with no range check here.
        callback.onStatusChanged(status)
    }

    @JvmStatic
    fun notifyMeasurementsReceived(callback: GnssMeasurementsEvent.Callback, event: GnssMeasurementsEvent) {
        callback.onGnssMeasurementsReceived(event)
    }
}
