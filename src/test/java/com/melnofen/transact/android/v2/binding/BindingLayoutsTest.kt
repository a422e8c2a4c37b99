package com.melnofen.transact.android.v2.binding

import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melnofen.transact.android.v2.DataBinderMapperImpl
import com.melnofen.transact.android.v2.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * Every layout the app's binding mapper knows inflates through DataBindingUtil, in portrait and
     * landscape, and its binding finds each view it holds (a field is left null only where the
     * binding class marks it @Nullable, i.e. absent from one orientation).
     */
    @Test
    fun everyMappedLayoutInflatesWithTheViewsItsBindingCasts() {
        val layouts = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        val faults = mutableListOf<String>()
        for (qualifiers in listOf("port", "land")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
            for (i in 0 until layouts.size()) {
                val name = "$qualifiers ${context.resources.getResourceEntryName(layouts.keyAt(i))}"
                try {
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layouts.keyAt(i), FrameLayout(context), true)
                    faults += missingViews(binding).map { "$name: no view for $it" }
                } catch (e: Exception) {
                    faults += "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
                }
            }
        }
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** The binding's public views and included bindings, and the Impl's own bound views, that stayed null. */
    private fun missingViews(binding: ViewDataBinding): List<String> {
        val base = binding.javaClass.superclass
        val source = File("src/main/java/${base.name.replace('.', '/')}.java").readText()
        val nullable = Regex("""@Nullable\s+public final [\w.<>]+ (\w+);""").findAll(source).map { it.groupValues[1] }.toSet()
        val held = base.declaredFields.filter {
            Modifier.isPublic(it.modifiers) && it.name !in nullable &&
                (View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type))
        } + binding.javaClass.declaredFields.filter { it.name.startsWith("mboundView") }
        return held.filter { it.isAccessible = true; it.get(binding) == null }.map { it.name }
    }
}
