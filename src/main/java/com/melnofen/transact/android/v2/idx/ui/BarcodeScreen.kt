/*
 * Builds a Compose screen that shows a customer's photo and name, a generated barcode with a
 * sweeping scan line, the barcode number, a live date and time, and a disclaimer. BarcodeScreen
 * reads the device orientation and passes the same inputs to either a single-column portrait
 * layout or a two-column landscape layout. Both layouts reuse the same building blocks and the
 * same back-arrow top bar. Each building block keeps its own remembered state: the barcode bitmap
 * is cached per type and value, the scan animation follows its own measured size, and the time
 * ticker polls a caller-supplied lambda.
 */
package com.melnofen.transact.android.v2.idx.ui

import android.content.res.Configuration
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.homescreen.BarcodeInfo
import com.melnofen.transact.android.v2.idx.ui.homescreen.drawableToBitmap
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.IDXBarCodeUtil
import com.melnofen.transact.android.v2.idx.utils.base64ToBitmap
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Shows the localized disclaimer centred across the full width, using the theme's body style and
 * primary text colour.
 */
@Composable
fun BarcodeDisclaimer() {
    Text(
        text = stringResource(id = R.string.barcode_disclaimer_text),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        style = TransactEAccountsAndroidTheme.typography.body.copy(color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary),
        textAlign = TextAlign.Center
    )

}
/**
 * Encodes the value into a barcode bitmap and shows it in a card with a fixed height of 120dp.
 * When encoding yields null, an empty white card of the same size is shown instead, so the rows
 * below stay in the same place.
 */
@Composable
fun BarcodeImage(barCodeType: String, barCodeValue: String) {
    val context = LocalContext.current

    val barcodeHeight = 80.dp
    // Converts the fixed 80dp barcode height into pixels for the encoder; for example, at density
    // 2.0 this gives 80 × 2.0 = 160 px.
    val barcodeHeightPx = with(LocalDensity.current) { barcodeHeight.toPx().toInt() }

    // Keyed on type and value, so encoding runs again only when one of them changes, not on every
    // recomposition. The requested width is the full screen width in pixels, and the Image below
    // scales the result down with ContentScale.Fit.
    val barcodeBitmap = remember(barCodeType, barCodeValue) {
        IDXBarCodeUtil().encodeAsBitmap(
            barCodeType,
            barCodeValue,
            context.resources.displayMetrics.widthPixels,
            barcodeHeightPx
        )
    }
    // Runs on every recomposition of this composable, not only when a new bitmap is encoded.
    Timber.d("barcodeBitmap: $barcodeBitmap")

    // A null bitmap from the encoder selects the placeholder branch; the barcode image and scan
    // animation appear only in the else branch.
    if (barcodeBitmap == null) {
        // Render empty placeholder card
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .padding(8.dp)
                .shadow(0.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            ) {
            // no content
        }
    } else {
        // Render card with barcode image inside
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .padding(8.dp)
                .shadow(0.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
        ) {
            // Box stacks its children in order, so the scan animation declared after the Image is
            // drawn over the barcode.
            Box(
                modifier = Modifier
                    .height(400.dp)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    bitmap = barcodeBitmap.asImageBitmap(),
                    contentDescription = stringResource(id = R.string.idx_barcode_screen_barcode_cd),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxSize(),
                    contentScale = ContentScale.Fit
                )

                // Fills the same Box as the image through its own fillMaxSize, so the sweep covers
                // the barcode area.
                BarcodeScanAnimation()
            }
        }
    }
}
/**
 * The visible text and the semantics description use the same string, so screen readers announce
 * the label exactly as shown. maxLines = 2 caps the height when the value is long.
 */
@Composable
fun BarcodeNumberLabel(barCodeValue: String) {
    Text(
        text = "Barcode number: $barCodeValue",
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .semantics {
                contentDescription = "Barcode number: $barCodeValue"
            },
        maxLines = 2,
        style = TransactEAccountsAndroidTheme.typography.body.copy(color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary)
    )
}

/**
 * Draws a vertical bar that sweeps back and forth across whatever space it is given. The size is
 * known only after the first layout, so the first frame draws nothing. When onSizeChanged stores a
 * width, the LaunchedEffect starts an endless animation that writes the bar position into state.
 * The Canvas reads that state while drawing.
 */
@Composable
fun BarcodeScanAnimation(
    modifier: Modifier = Modifier,
    lineColor: Color = MaterialTheme.colorScheme.primary,
    lineWidth: Dp = 10.dp
) {
    val density = LocalDensity.current

    // Size of the composable, updated on every remeasure
    var composableSize by remember { mutableStateOf(IntSize.Zero) }
    // Before the first measure, both width and height are 0, and the guards below keep both the
    // animation and the drawing switched off.
    val animationWidth = composableSize.width
    val composableHeight = composableSize.height

    // Create a converted float for easier calculations
    val animationWidthFloat = animationWidth.toFloat()
    val composableHeightFloat = composableHeight.toFloat()

    // Calculate line width in pixels
    val barWidthPx = remember(density, lineWidth) {
        // The bar is drawn at twice lineWidth. The default 10.dp gives 20dp, which is 40 px at
        // density 2.0.
        with(density) { lineWidth.toPx() * 2 }
    }

    // Animation value
    var linePositionX by remember { mutableFloatStateOf(0f) }

    // Start animation when available
    LaunchedEffect(animationWidthFloat) {
        // The effect is keyed on the width. When the width changes, the running animate call is
        // cancelled and a new sweep starts from the left bound. A width of 0 starts nothing.
        if (animationWidthFloat > 0) {
            // Suspends for as long as the effect runs, because the spec repeats endlessly. The bar
            // centre travels from -20% to 120% of the width, so it moves past both edges. For
            // example, with a width of 1000 px it goes from -200 to 1200. RepeatMode.Reverse then
            // brings it back from 1200 to -200, and each pass takes 1000 ms.
            animate(
                initialValue = -animationWidthFloat * 0.2f,  // Start a bit off-screen
                targetValue = animationWidthFloat * 1.2f,    // End a bit off-screen
                initialVelocity = 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 1000,
                        easing = FastOutSlowInEasing
                    ),
                    repeatMode = RepeatMode.Reverse
                )
            ) { value, _ ->
                linePositionX = value
            }
        }
    }

    // Vertical gradient brush for the scan line
    val lineBrush = remember(lineColor, composableHeightFloat) {
        // Alpha rises from 0 at the top to full at the middle and falls back to 0 at the bottom.
        // Because endY is the measured height, the fade spans the whole bar, and keying on the
        // height rebuilds the brush after a resize.
        Brush.verticalGradient(
            colors = listOf(
                lineColor.copy(alpha = 0f),
                lineColor.copy(alpha = 0.7f),
                lineColor.copy(alpha = 1.0f),
                lineColor.copy(alpha = 0.7f),
                lineColor.copy(alpha = 0f)
            ),
            startY = 0f,
            endY = composableHeightFloat
        )
    }

    // onSizeChanged writes the measured size into state. That triggers the recomposition which
    // supplies the width and height used above, and so starts the animation.
    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { composableSize = it },
        contentAlignment = Alignment.TopStart
    ) {
        // Only draw when we have a valid size
        if (animationWidthFloat > 0f && composableHeightFloat > 0f) {
            // linePositionX is read inside the draw lambda, so each animation frame only redraws
            // the Canvas and does not recompose this function.
            Canvas(modifier = Modifier.fillMaxSize()) {
                // Draw the bar centred on the current line position
                val x = linePositionX - (barWidthPx / 2)

                // The rectangle spans the full canvas height. For example, a position of 500 with
                // a 40 px bar gives a left edge of 480 and a right edge of 520.
                drawRect(
                    brush = lineBrush,
                    topLeft = Offset(x, 0f),
                    size = Size(barWidthPx, size.height)
                )
            }
        }
    }
}

/**
 * Chooses the layout from the orientation in LocalConfiguration. Switching branches removes the
 * other layout from composition, so its remembered state, such as scroll position and the current
 * ticker value, starts fresh.
 */
@Composable
fun BarcodeScreen(
    barcodeInfo: BarcodeInfo,
    barCodeType: String,
    barCodeValue: String,
    onBackPressed: () -> Unit
) {
    val configuration = LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Use separate composables for each orientation
    if (isLandscape) {
        BarcodeScreenLandscape(barcodeInfo, barCodeType, barCodeValue, onBackPressed)
    } else {
        BarcodeScreenPortrait(barcodeInfo, barCodeType, barCodeValue, onBackPressed)
    }
}

/**
 * Portrait layout with single column arrangement
 */
@Composable
fun BarcodeScreenPortrait(
    barcodeInfo: BarcodeInfo,
    barCodeType: String,
    barCodeValue: String,
    onBackPressed: () -> Unit
) {
    // toolbar returns a composable lambda, which is passed directly as the Scaffold's top bar
    // slot.
    Scaffold(
        topBar = toolbar(onBackPressed)
    ) { paddingValues ->
        val customerImageVal = barcodeInfo.imageHexString
        // Padding is applied before background and scrolling, so the content sits below the top
        // bar and the background does not extend under it. verticalScroll lets the stacked
        // sections scroll when they are taller than the screen.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The order of these calls sets the order of the sections from top to bottom in
            // portrait.
            CustomerImage(customerImageVal)
            CustomerName(barcodeInfo.customerName)
            BarcodeImage(barCodeType, barCodeValue)
            BarcodeNumberLabel(barCodeValue)

            // The date lambda is evaluated only when the section recomposes. The time lambda is
            // polled every second by the ticker.
            BarcodeTimeSection(
                getDateText = { BarcodeScreenPortraitDate() },
                getTimeText = { BarcodeScreenPortraitTime() }
            )
            BarcodeDisclaimer()

        }
    }
}

/**
 * Landscape layout with two column arrangement
 */
@Composable
fun BarcodeScreenLandscape(
    barcodeInfo: BarcodeInfo,
    barCodeType: String,
    barCodeValue: String,
    onBackPressed: () -> Unit
) {
    Scaffold(
        topBar = toolbar(onBackPressed)
    ) { paddingValues ->
        val customerImageVal = barcodeInfo.imageHexString
        // The inner Row fills the same area as the outer one. Its two children each have weight
        // 1f, so they split the width equally.
        Row(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Customer Image, Name and Disclaimer
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Left column: photo, name and disclaimer, spaced evenly. It has its own
                    // scroll state, so it scrolls independently of the right column.
                    CustomerImage(customerImageVal)
                    CustomerName(barcodeInfo.customerName)
                    BarcodeDisclaimer()
                }

                // Date/Time, Barcode Image and Number
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Date/Time section
                    BarcodeTimeSection(
                        getDateText = { BarcodeScreenLandscapeDate() },
                        getTimeText = { BarcodeScreenLandscapeTime() }
                    )
                    // Barcode Image
                    BarcodeImage(barCodeType, barCodeValue)
                    // Barcode Number
                    BarcodeNumberLabel(barCodeValue)
                }
            }
        }
    }
}

/**
 * Lays out two label and value rows. Each label comes from resources with its first character
 * uppercased, so "date" becomes "Date". An empty or already capitalised string is left unchanged.
 */
@Composable
fun BarcodeTimeSection(
    getDateText: () -> String,
    getTimeText: () -> String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.date).replaceFirstChar { char -> char.uppercaseChar() },
                modifier = Modifier.semantics { BarcodeTimeSectionHeading1(this) },
                style = TransactEAccountsAndroidTheme.typography.body.copy(color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary)
            )
            // getDateText is called during composition, so this value changes only when the
            // section recomposes, not on a timer.
            Text(
                text = getDateText(),
                style = TransactEAccountsAndroidTheme.typography.labelMedium.copy(color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.time).replaceFirstChar { char -> char.uppercaseChar() },
                modifier = Modifier.semantics { BarcodeTimeSectionHeading2(this) },
                style = TransactEAccountsAndroidTheme.typography.body.copy(color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary)
            )
            // Only the time value is handed to the ticker, so only this Text changes every second.
            BarcodeTimeTicker(
                getTimeText = getTimeText
            )
        }
    }
}

/**
 * The initial value is computed during the first composition, so the first frame already shows a
 * time instead of an empty string. LaunchedEffect(Unit) starts the loop once. The loop runs until
 * this composable leaves composition, and then its coroutine is cancelled at the delay.
 */
@Composable
fun BarcodeTimeTicker(modifier: Modifier = Modifier, getTimeText: () -> String) {
    var currentTime by remember { mutableStateOf(getTimeText()) }
    // Refresh the displayed time once a second
    LaunchedEffect(Unit) {
        while (true) {
            // The first pass refreshes immediately, then once every 1000 ms after that. Ticks are
            // not aligned to clock-second boundaries, so a change of second can appear up to about
            // a second late.
            currentTime = getTimeText()
            // delay suspends the coroutine without blocking, so the endless loop does not stall
            // the UI.
            delay(1000L)
        }
    }
    Text(
        text = currentTime,
        modifier = modifier,
        style = TransactEAccountsAndroidTheme.typography.labelMedium.copy(color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary)
    )
}

/**
 * Always produces a bitmap. The bundled avatar drawable is used when the string is null or empty,
 * or when decoding returns null. The result is cropped to a 100dp circle.
 */
@Composable
private fun CustomerImage(imageHexString: String?) {
    val imageBitmap = if (imageHexString.isNullOrEmpty()) {
        // Use local drawable resource for default avatar
        LocalContext.current.drawableToBitmap(
            drawableId = R.drawable.ic_avatar
        )
    } else {
        // Try to decode the provided image
        base64ToBitmap(imageHexString) ?: LocalContext.current.drawableToBitmap(
            drawableId = R.drawable.ic_avatar
        )
    }
    // ContentScale.Crop fills the square before the circular clip, so images that are not square
    // are trimmed rather than letterboxed.
    Image(
        bitmap = imageBitmap.asImageBitmap(),
        contentDescription = stringResource(id = R.string.idx_barcode_screen_image_cd),
        modifier = Modifier
            .size(100.dp)
            .clip(CircleShape)
            .zIndex(0f),
        contentScale = ContentScale.Crop
    )
}

/**
 * The explicit fontSize and fontWeight take precedence over the values in the titleLarge style,
 * which here supplies mainly the colour.
 */
@Composable
private fun CustomerName(name: String) {
    Text(
        text = name,
        modifier = Modifier
            .padding(8.dp),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        style = TransactEAccountsAndroidTheme.typography.titleLarge.copy(color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary)
    )
}

/**
 * Creates the toolbar composable with common properties
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun toolbar(
    onBackPressed: () -> Unit
): @Composable () -> Unit = {
    TopAppBar(
        title = {
        },
        modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                // The click is handled by the enclosing IconButton, which calls onBackPressed. The
                // auto-mirrored arrow flips direction in right-to-left layouts.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarColors(
            containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
            scrolledContainerColor = TransactEAccountsAndroidTheme.colorScheme.toolBarColor,
            navigationIconContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor,
            titleContentColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            actionIconContentColor = Color.Unspecified
        )
    )
}
