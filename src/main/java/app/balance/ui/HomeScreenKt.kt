/*
 * Draws the home screen and its side menu in Jetpack Compose from flows supplied by HomeViewModel.
 * HomeScreen collects the balance flow and the home item results, then hands both to ErrorDialog,
 * which lays out a lazy list with a BalanceCard followed by one ContentCard per item. Two
 * MutableState flags decide whether the side menu (HomeContent) and the bank request dialog are
 * shown, and setState is the only writer of those flags in this file. User actions leave as
 * HomeEvent values through the listener lambda that is passed down every level. Refresh requests
 * go to viewModel.refresh on a coroutine scope tied to HomeScreen's place in the composition.
 */
package app.balance.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberImagePainter
import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.home.HomeMenuTypes
import com.renreren.mahaepay_aeps.ui.home.HomeViewModel
import com.renreren.mahaepay_aeps.ui.home.MENU_TYPE
import com.renreren.model.home.BalancePoints
import com.renreren.shared.result.Result
import com.renreren.shared.result.UiModel
import app.domain.home.HomeItem
import app.domain.home.HomeItem.HomeItemGroup.HomeItems.HomeData as HomeItemEntry
import app.home.data.HomeMenu
import app.ui.HorizontalSpacer
import app.ui.UiModelContent as UiStateContainer
import app.ui.Spacer as VerticalSpacer
import app.ui.rememberFlowWithLifecycle
import app.ui.statusBarPadding
import app.ui.widget.HomeTopBar
import app.ui.widget.RequestBankContent
import app.widget.DialogSurface
import app.interceptor.StringUtils.getInitials as initials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Built once at top level and shared by every BalanceCard; with no start or end given,
 * linearGradient runs from the top-left corner to the bottom-right corner of whatever it fills.
 */
val gradientBrush = Brush.linearGradient(
    colors = listOf(
        Color(0xFF024F80),
        Color(0xFF1E9FEF)
    )
)

@Composable
fun HomeScreen(viewModel: HomeViewModel, listener: (HomeEvent) -> Unit) {
    // rememberSaveable keeps the menu open across configuration changes and saved-state restore,
    // while the plain remember below resets the bank dialog flag to false whenever the screen is
    // recreated.
    val showMenu = rememberSaveable {
        mutableStateOf(false)
    }
    // Coroutines launched here are cancelled when HomeScreen leaves the composition, so a refresh
    // or request still in flight stops with the screen.
    val coroutineScope = rememberCoroutineScope()
    val showDialog = remember { mutableStateOf(false) }
    Scaffold(modifier = Modifier.fillMaxSize().statusBarPadding(), topBar = {
        HomeTopBar(icon = Icons.Filled.Person,
            tint = MaterialTheme.colors.onPrimary,
            onClick = { showMenu.setState(true) })
    }, content = {
        val balanceState by rememberFlowWithLifecycle(viewModel.getBalancePoints())
            .collectAsState(UiModel<BalancePoints>(loading = false))
        UiStateContainer(modifier = Modifier.padding(it),
            uiModel = balanceState,
            refreshEnabled = true,
            loading = balanceState.loading,
            onRefresh = { coroutineScope.launch { viewModel.refresh() } }) {
            // The balance card comes first, then the server's tile groups and banners.
            val homeItems by viewModel.homeResults.collectAsState(Result.Loading, Dispatchers.Main)
            // Because homeItems starts as Result.Loading, only the balance card is listed until a
            // Success arrives.
            ErrorDialog(homeItems, balanceState, listener)
        }
        // The header's person icon opens the side menu; any event from it closes the menu.
        if (showMenu.value) {
            // collectAsState with no initial value exists only for StateFlow, so the menu header
            // can show the current user details on its first frame.
            val userDetails by viewModel.getUserDetails().collectAsState()
            // One query per opening (not per recomposition), its rows taken in on the main thread:
            // Room answers on its own threads, and the menu state must not be written from there.
            val menuItems by remember(viewModel) { viewModel.getMenuItems(MENU_TYPE.HOME) }
                .collectAsState(emptyList(), Dispatchers.Main)
            // Both the dismiss callback and every event from HomeContent close the menu, so no
            // path leaves it open after the user acts.
            DialogSurface(onDismiss = { showMenu.setState(false) }) {
                HomeContent(userDetails, menuItems) { event ->
                    showMenu.setState(false)
                    // Dismiss only closes the menu; every other event closes it first and is then
                    // forwarded to the screen's listener.
                    if (event != HomeEvent.Dismiss) listener(event)
                }
            }
        }
        if (showDialog.value) {
            // The dialog stays in the tree only while showDialog is true; dismissing it just
            // clears the flag.
            DialogSurface(onDismiss = { showDialog.setState(false) }) {
                // The dialog is closed before the request starts, and the launched collection
                // keeps running after that because it belongs to HomeScreen's scope and not to the
                // dialog.
                RequestBankContent(onSubmit = { request ->
                    showDialog.setState(false)
                    coroutineScope.launch {
                        viewModel.requestKYC(request)
                            .collect {
                                // Error and Loading emissions are ignored here; only a Success
                                // writes its data into the view model's errorState value.
                                when (it) {
                                    is Result.Error -> {}
                                    is Result.Loading -> {}
                                    is Result.Success -> {
                                        viewModel.errorState().value = it.data
                                    }
                                }
                            }
                    }
                })
            }
        }
    })
}

/**
 * Inside, the call with a modifier argument cannot match this zero-parameter overload, so it
 * resolves to the material Divider, drawn over the theme's background colour.
 */
@Composable
fun Divider() {
    Surface(color = MaterialTheme.colors.background) {
        Divider(modifier = Modifier)
    }
}

@Composable
fun ProfileRow(name: String, email: String?, onClick: () -> Unit) {
    // Small spacers above and below give each menu row the same vertical gap.
    VerticalSpacer(dimensionResource(id = R.dimen.margin_small))
    Row(
        verticalAlignment = Alignment.CenterVertically, modifier = Modifier
            .padding(dimensionResource(id = R.dimen.margin_regular))
            .clickable { onClick.invoke() }
    ) {
        // Coil loads the image from the email value; the same account drawable is shown while
        // loading and when the load fails.
        Image(painter = rememberImagePainter(data = email, builder = {
            placeholder(R.drawable.ic_outline_account_circle_24)
            error(R.drawable.ic_outline_account_circle_24)
        }),
            contentDescription = null,
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.margin_large)))
        HorizontalSpacer(dimensionResource(id = R.dimen.margin_medium))
        // As the Row's only weighted child, the name takes all the width left after the image and
        // spacer, so the exact weight value has no effect.
        Text(text = name,
            modifier = Modifier.weight(0.9f),
            style = MaterialTheme.typography.subtitle2)
    }
    VerticalSpacer(dimensionResource(id = R.dimen.margin_small))
}

@Composable
fun MenuItem(title: String, icon: String, onEvent: (HomeMenuTypes) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.margin_regular))
            .clickable {
                onEvent(HomeMenuTypes.PROFILE)
            }) {
        // Round avatar with the name's initials
        Card(modifier = Modifier.size(dimensionResource(id = R.dimen.profile_image_normal)),
            shape = CircleShape,
            backgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.75f)) {
            Column(modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = title.initials(), textAlign = TextAlign.Center)
            }
        }
        HorizontalSpacer()
        Column(verticalArrangement = Arrangement.Center) {
            Text(text = title, style = MaterialTheme.typography.subtitle2)
            VerticalSpacer(dimensionResource(id = R.dimen.margin_small))
            // The icon argument is shown as a 10 sp caption line under the title.
            Text(text = icon, style = MaterialTheme.typography.caption.copy(fontSize = 10.sp))
        }
    }
}

@Composable
fun OtherBalances(points: BalancePoints) {
    Column {
        // A null otherBalance leaves the column empty, so the balance card shows only its gradient
        // and padding.
        points.otherBalance?.forEach {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.margin_medium)),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = it.label,
                    style = TextStyle(color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontStyle = FontStyle.Normal))
                // Each amount is formatted through the symbol_rupees_amount string resource, and
                // SpaceBetween pushes it to the right edge opposite its label.
                Text(text = stringResource(R.string.symbol_rupees_amount, it.value),
                    style = TextStyle(color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Normal))
            }
        }
    }
}

@Composable
fun ErrorDialog(
    result: Result<List<HomeItem>>,
    model: UiModel<BalancePoints>,
    listener: (HomeEvent) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            // The first list item is always present, but it draws nothing while the balance model
            // has no data.
            model.data?.let { BalanceCard(points = it, listener = listener) }
        }
        if (result is Result.Success) {
            // No keys are given, so items are identified by position, and a reordered list
            // recomposes by index.
            items(result.data) { item ->
                ContentCard(item = item, listener = listener)
            }
        }
    }
}

/**
 * Writing value schedules recomposition of every reader, which is how the menu and dialog flags
 * open and close their surfaces.
 */
fun MutableState<Boolean>.setState(boolean: Boolean) {
    this.value = boolean
}

@Composable
fun BalanceCard(points: BalancePoints, listener: (HomeEvent) -> Unit) {
    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(dimensionResource(id = R.dimen.margin_regular)),
        elevation = dimensionResource(id = R.dimen.elevation_regular),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_large))) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(gradientBrush)
            .padding(12.dp)) {
            OtherBalances(points = points)

        }
    }
}

@Composable
fun UserHeader(entry: HomeItemEntry,
               listener: (HomeEvent) -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth(0.95f)
        .clickable { listener.invoke(HomeEvent.HomeOnClick(entry)) },
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally) {
        VerticalSpacer(dimensionResource(id = R.dimen.margin_small))
        Image(painter = rememberImagePainter(data = entry.icon, builder = {
            placeholder(R.drawable.ic_placeholder)
            error(R.drawable.ic_placeholder)
        }),
            contentDescription = "avatar",
            modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size_extra_extra_large)),
            contentScale = ContentScale.Crop)
        // The fixed height together with maxLines 2 gives one-line and two-line titles the same
        // height, so neighbouring tiles stay level.
        Text(text = entry.title,
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.icon_size_extra_large))
                .padding(dimensionResource(id = R.dimen.margin_small)),
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = TextStyle(fontSize = 14.sp, fontStyle = FontStyle.Normal))
        VerticalSpacer(dimensionResource(id = R.dimen.margin_extra_small))
    }
}

@Composable
fun ContentCard(item: HomeItem, listener: (HomeEvent) -> Unit) {
    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(dimensionResource(id = R.dimen.margin_regular)),
        elevation = dimensionResource(id = R.dimen.elevation_regular),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.round_corner_medium))) {
        Column(modifier = Modifier.fillMaxWidth()) {
            MessageBlock(item, listener)
        }
    }
}

@Composable
fun HomeContent(
    model: UiModel<Pair<String, String>>,
    list: List<HomeMenu>,
    listener: (HomeEvent) -> Unit
) {
    // The column scrolls because the number of menu rows comes from data and can be taller than
    // the dialog.
    Column(modifier = Modifier
        .verticalScroll(rememberScrollState())
        .padding(top = dimensionResource(id = R.dimen.margin_medium),
            start = dimensionResource(id = R.dimen.margin_medium),
            end = dimensionResource(id = R.dimen.margin_medium))) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The close icon and the title share one Box, so the icon sits at the top start while
            // the title stays centred across the full width.
            Icon(imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.margin_regular))
                    .align(Alignment.TopStart)
                    .clickable { listener.invoke(HomeEvent.Dismiss) })
            Text(text = stringResource(id = R.string.app_name),
                modifier = Modifier.align(Alignment.Center),
                style = MaterialTheme.typography.h6)
        }
        VerticalSpacer()
        // The pair's first value becomes the header title and its second value the caption; the
        // empty callback means taps on this header do nothing.
        model.data?.let {
            MenuItem(title = it.first, icon = it.second, {})
        }
        VerticalSpacer()
        Box(modifier = Modifier.fillMaxWidth()) {
            Card(modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = dimensionResource(id = R.dimen.margin_medium)),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.margin_large)),
                border = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.2f))) {
                // Only the icon itself is clickable, and it sends Refresh, not a profile event.
                Icon(imageVector = Icons.Filled.Person,
                    contentDescription = null,
                    modifier = Modifier.clickable { listener.invoke(HomeEvent.Refresh) })
            }
        }
        VerticalSpacer()
        list.forEach {
            ProfileRow(name = it.name, email = it.icon) {
                // Each row's key is matched against HomeMenuTypes codes; for example, a key that
                // matches no code is sent as ProfileOnClick(key, HomeMenuTypes.DISMISS).
                listener.invoke(HomeEvent.ProfileOnClick(it.key, HomeMenuTypes.values().firstOrNull { type -> type.code == it.key } ?: HomeMenuTypes.DISMISS))
            }
        }
        VerticalSpacer()
        Row(verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable {
                    // Logout is only reported to the listener; the menu closes through the wrapper
                    // in HomeScreen.
                    listener.invoke(HomeEvent.Logout)
                }) {
            Image(painter = painterResource(id = R.drawable.ic_logout),
                contentDescription = stringResource(
                    id = R.string.text_logout),
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.margin_regular))
                    .size(dimensionResource(id = R.dimen.margin_large)))
            HorizontalSpacer(dimensionResource(id = R.dimen.margin_medium))
            Text(text = stringResource(id = R.string.text_logout),
                modifier = Modifier.weight(0.9f),
                style = MaterialTheme.typography.subtitle2)
        }
        VerticalSpacer(dimensionResource(id = R.dimen.margin_medium))
        // The one-pixel line is drawn by its background colour, set to half-alpha onSurface.
        Divider(modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colors.onSurface.copy(alpha = 0.5f)))
        // Locale.US keeps the year in ASCII digits on any device locale; it is read again on every
        // recomposition of the menu.
        val current = SimpleDateFormat("yyyy", Locale.US).format(Date())
        Text(text = stringResource(R.string.text_copy_right, current, "2.0.30"),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensionResource(id = R.dimen.margin_regular)),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.overline.copy(fontSize = 10.sp))
    }
}
