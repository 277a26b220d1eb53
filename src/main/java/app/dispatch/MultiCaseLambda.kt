/*
 * Packs many unrelated small callbacks into one object: the kind number given at construction
 * picks the branch of invoke that runs, and receiver and payload carry whatever that branch needs,
 * cast to the expected type on each call. The same object also acts as an HTTP callback,
 * completing the continuation held in payload with either the response or a failure. The branches
 * cover Java class and enum entry resolution, type-use annotation checks, qualifier lookup, work
 * and call cancellation, key handling for tooltips, selection and focus, list-index forwarding,
 * request creation and adding a tab. If receiver or payload is not of the type the chosen kind
 * expects, the first cast in that branch throws a ClassCastException.
 */
package app.dispatch

import analytics.event.EventTransitionNone
import androidx.work.impl.WorkerStoppedException
import animation.sheet.DismissAction
import animation.sheet.KeyChecks
import animation.sheet.VisibilityState
import annotations.AnnotationEntry
import app.analytics2.AnalyticsService
import app.callbacks.InteractionMode
import app.callbacks.TextFieldController
import app.callbacks.TextFieldState
import app.coroutine.SelectionManager
import app.coroutine.SwitchLambda
import app.focus.FocusController
import app.focus.FocusControllerImpl
import app.home.TimelineInsertLambda
import app.keys2.KeyCodes
import app.keys2.KeyEventUtilsKt
import app.keys2.KeyEventWrapper
import app.lifecycle.ViewModelScopeUtils
import app.mainscreen.MyListCallbacks
import app.ranking.RankingSyncState
import app.ranking.UserTab
import app.screen.TabCategoryAdd
import app.state.MutableValue
import app.state5.RequestParams
import app.state5.SharedStateHolder
import app.state5.StateRequest
import app.tabs3.CallbackAdapter
import app.ui.usertab.SelectableUserTab
import app.ui4.AppHelpers
import builtins.BuiltInsHelper
import builtins.KnownNames
import com.google.android.gms.internal.ads.am0
import com.google.android.gms.internal.ads.vq_2
import com.ixvano.android.dmenunews.analytics.parameter.SettingTabTop
import com.ixvano.android.dmenunews.analytics.parameter.UserAction
import connection.HttpCallImpl
import coroutines.CoroutineBuilders
import coroutines.PendingContinuation
import deserialization.DeserializationContext
import descriptors.ClassEntry
import descriptors.Member
import descriptors.SourceElement
import engine.HttpCall
import engine.HttpCallback
import engine.HttpResponse
import engine.ResolverContext
import futures.FutureResult
import header.HeaderKind
import helpers.CoroutineUtils
import java.io.IOException
import javamodel.JavaMember
import javaresolve.JavaComponents
import kotlin.NoWhenBranchMatchedException
import kotlin.collections.CollectionsKt
import lazyjava.ClassMemberScope
import lazyjava.ClassRequest
import lazyjava.Found
import lazyjava.JavaAnnotationEntry
import lazyjava.LazyJavaClass
import lazyjava.NotFound
import lazyjava.PackageScope
import lazyjava.ScopeLambda
import lazyjava.SyntheticClass
import members.ActionCallback
import members.DescriptorBase
import members.SyntheticEntries
import metadata.VersionUtils
import naming.ClassPath
import naming.SimpleName
import nullability.QualifierIndex
import nullability.Qualifiers
import nullability.TypeQualifierSource
import platform.ClassificationCacheEntry
import presenter.ActionPresenter
import reflectbinary.ReflectKotlinClass
import reflectjava.JavaFieldModel
import reflectjava.ReflectClassIds
import resolveutil.DescriptorIds
import results.LookupResult
import storage.LazyValue
import storage.LockBasedStorage
import synthetic.SyntheticResolver
import tabs.TabsViewModel
import typeenhance.AnnotationArgs
import typeenhance.FindClassRequest
import typeenhance.TypeUsageContext
import typeimpl.KotlinTypeImpl
import worker.ObservableWorker

/**
 * Kind is read only inside invoke, and any value outside 0 to 18 lands in the final else branch,
 * the package-level class lookup. Receiver and payload are stored as given and cast freshly on
 * every call.
 */
class MultiCaseLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val payload: Any?
) : Function1<Any?, Any?>, HttpCallback {

    /**
     * Builds a kind 6 instance, which is the branch that reads receiver as a DismissAction and
     * payload as a MutableValue. This is why the two arguments land in exactly those slots.
     */
    constructor(onDismissRequest: DismissAction, marker: Boolean, tooltipVisible: MutableValue) :
        this(6, onDismissRequest, tooltipVisible)

    /**
     * Valid only when payload is a PendingContinuation. The call argument is not used; the
     * response resumes the waiting continuation directly.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (payload as PendingContinuation).complete(response)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            // Turns an enum entry name into a synthetic entry descriptor when the map in
            // enumEntries.e holds a Java member under that name. An unknown name gives null, so
            // the caller sees no such entry.
            0 -> {
                val enumEntries = receiver as vq_2
                val owner = payload as LazyClassDescriptor
                val outerContext = owner.outerContext
                val name = argument as SimpleName
                val member = (enumEntries.e as LinkedHashMap<Any?, Any?>).get(name) as JavaMember?
                if (member != null) {
                    // The storage is taken from the owner's outer context, and the annotations are
                    // wrapped in an AuthState around a kind 0 CheckedListener, so they stay bound
                    // to this owner and member.
                    SyntheticEntries.create(
                        (outerContext.a as DeserializationContext).storage,
                        owner,
                        name,
                        enumEntries.v as LazyValue,
                        AuthState(
                            (outerContext.a as DeserializationContext).storage,
                            CheckedListener(0, owner, member)),
                        SourceElement.NONE)
                } else {
                    null
                }
            }
            // Decides whether an annotation should be treated as type-use. Two shortcuts return
            // true first: a Java annotation flagged as type-use, or a usage context of
            // TYPE_PARAMETER_BOUNDS. Otherwise the decision rests on the annotation's own Target
            // argument.
            1 -> {
                val source = receiver as am0
                val qualifierSource = payload as TypeQualifierSource
                val owner = qualifierSource.owner
                val annotation = argument as AnnotationEntry
                if (annotation is JavaAnnotationEntry) {
                    if (annotation.isTypeUse || (source.w as TypeUsageContext?) == TypeUsageContext.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                if (owner != null) {
                    // The branch continues only when owner's type constructor has a declaration
                    // and BuiltInsHelper.lookup returns something for it. A null owner, a missing
                    // declaration or a failed lookup all fall through to false.
                    val classifier = (owner as KotlinTypeImpl).typeConstructor().declaration()
                    if (classifier != null && BuiltInsHelper.lookup(classifier) != null) {
                        val targetArgument = AnnotationArgs.argument(annotation, KnownNames.target)
                        if (targetArgument != null) {
                            // The enum names are compared with "TYPE" one at a time. For example,
                            // a target listing METHOD and TYPE returns true on the second name,
                            // while a target listing only FIELD ends in false.
                            val targetNames = AnnotationArgs.enumNames(targetArgument, false)
                            if (!targetNames.isEmpty()) {
                                for (targetName in targetNames) {
                                    if ((targetName as String?) == "TYPE") {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when no rule matched, including the case where the annotation has no
                // target argument at all.
                false
            }
            // Resolves qualifiers for a position with a fixed priority: an explicit entry in the
            // index map wins, then the defaults array, then Qualifiers.NONE.
            2 -> {
                val qualifierIndex = receiver as QualifierIndex?
                val defaults = payload as Array<Qualifiers>
                val index = (argument as Number).toInt()
                if (qualifierIndex != null) {
                    val found = qualifierIndex.byIndex.get(index) as Qualifiers?
                    if (found != null) {
                        return found
                    }
                }
                // The bounds check keeps out-of-range positions from throwing. With two defaults,
                // index 1 gives defaults[1], while index 3 or index -1 gives Qualifiers.NONE.
                if (index >= 0 && index < defaults.size) defaults[index] else Qualifiers.NONE
            }
            // Acts as a cancellation handler. When the cause is a WorkerStoppedException, the
            // worker is stopped with that exception's d value first, and then the future is
            // cancelled with false whatever the cause was.
            3 -> {
                if (argument is WorkerStoppedException) {
                    (receiver as ObservableWorker).stop(argument.d)
                }
                (payload as FutureResult).cancel(false)
                Unit
            }
            // Cancels the HTTP call and swallows any throwable, so a failing cancel never
            // propagates back to whoever runs this handler.
            4 -> {
                try {
                    (receiver as HttpCallImpl).cancel()
                } catch (ignored: Throwable) {
                }
                Unit
            }
            // Ignores argument and hands the tab held in payload to the receiver function.
            5 -> {
                (receiver as Function1<Any?, Any?>).invoke(payload as SelectableUserTab)
                Unit
            }
            // Calls the dismiss action when the event's action type is 1 and the key is Enter or
            // Space. Every event, matched or not, then sets the visibility value to false, and the
            // branch returns false, so the event is not reported as consumed.
            6 -> {
                val keyEvent = (argument as KeyEventWrapper).nativeEvent
                val tooltipVisible = payload as MutableValue
                val onDismissRequest = receiver as DismissAction
                if (KeyEventUtilsKt.actionType(keyEvent) == 1
                    && (KeyChecks.isEnterKey(keyEvent)
                        || KeyCodes.keysEqual(KeyEventUtilsKt.toKey(keyEvent.keyCode), KeyCodes.keySpace))) {
                    onDismissRequest.invoke()
                }
                val handled = false
                tooltipVisible.setValue(handled)
                handled
            }
            // Hides the tooltip unless the visibility state reports itself as persistent. Either
            // way the branch returns false.
            7 -> {
                val tooltipVisible = payload as MutableValue
                if (!(receiver as VisibilityState).isPersistent()) {
                    tooltipVisible.setValue(false)
                }
                false
            }
            // Removes the waiting continuation from the list in registry.v while holding
            // registry.i as the monitor. Any code that changes that list under the same monitor
            // cannot interleave with this removal.
            8 -> {
                val registry = receiver as com.google.firebase.messaging.n_2
                val lock = registry.i
                val waiter = payload as PendingContinuation
                synchronized(lock) {
                    (registry.v as ArrayList<Any?>).remove(waiter)
                }
                Unit
            }
            // Passes the payload member first and the argument member second.
            9 -> {
                val second = argument as Member
                (receiver as AppHelpers).onMemberOverride(payload as Member, second)
                Unit
            }
            // The argument is an index into the payload list. An index outside the list makes
            // List.get throw IndexOutOfBoundsException, and the callback's own result is returned
            // unchanged.
            10 -> {
                val index = (argument as Number).toInt()
                (receiver as MyListCallbacks).invoke(index, (payload as List<*>).get(index))
            }
            // Same index-forwarding shape as kind 10, with a SwitchLambda as the target.
            11 -> {
                val index = (argument as Number).toInt()
                (receiver as SwitchLambda).invoke(index, (payload as List<*>).get(index))
            }
            // Returns true only when the back key press is consumed to clear the selection. Every
            // other key, or any key pressed outside selection mode, leaves the event unhandled.
            12 -> {
                val keyEvent = (argument as KeyEventWrapper).nativeEvent
                var handled = false
                // The back key leaves selection mode
                if ((receiver as TextFieldState).interactionMode() == InteractionMode.Selection
                    && keyEvent.keyCode == 4
                    && KeyEventUtilsKt.actionType(keyEvent) == 1) {
                    (payload as SelectionManager).setSelection(null)
                    handled = true
                }
                handled
            }
            // Only events whose device exists, supports the required source, is not virtual
            // (unless the event comes from one specific source) and has action type 2 are
            // considered; one other source is excluded outright.
            13 -> {
                val keyEvent = (argument as KeyEventWrapper).nativeEvent
                val focusController = receiver as FocusController
                var handled = false
                val device = keyEvent.device
                // D-pad keys from a physical device move focus; the center key activates the field
                if (device != null
                    && device.supportsSource(513)
                    && (!device.isVirtual || keyEvent.source == 33554433)
                    && KeyEventUtilsKt.actionType(keyEvent) == 2
                    && keyEvent.source != 257) {
                    // Each of the first four key matches moves focus in its own direction, and
                    // handled takes the result of moveFocus, so a move that fails leaves the event
                    // unconsumed. The fifth match activates the cache entry when there is one and
                    // reports handled even when the entry is null.
                    if (TextFieldController.matchesKey(19, keyEvent)) {
                        handled = (focusController as FocusControllerImpl).moveFocus(5, true)
                    } else if (TextFieldController.matchesKey(20, keyEvent)) {
                        handled = (focusController as FocusControllerImpl).moveFocus(6, true)
                    } else if (TextFieldController.matchesKey(21, keyEvent)) {
                        handled = (focusController as FocusControllerImpl).moveFocus(3, true)
                    } else if (TextFieldController.matchesKey(22, keyEvent)) {
                        handled = (focusController as FocusControllerImpl).moveFocus(4, true)
                    } else if (TextFieldController.matchesKey(23, keyEvent)) {
                        val cacheEntry = (payload as TextFieldState).cacheEntry
                        if (cacheEntry != null) {
                            (cacheEntry as ClassificationCacheEntry).activate()
                        }
                        handled = true
                    }
                }
                handled
            }
            // Wraps the request parameters in a StateRequest that gets a process-wide id, with
            // receiver and payload passed on as the two callbacks in that order.
            14 -> {
                val params = argument as RequestParams
                // The id is read and incremented under SharedStateHolder.lock, so two threads
                // cannot take the same value. For example, with nextId at 7 this request gets 7
                // and nextId becomes 8.
                val id = synchronized(SharedStateHolder.lock) {
                    val current = SharedStateHolder.nextId
                    SharedStateHolder.nextId = 1 + current
                    current
                }
                StateRequest(
                    id,
                    params,
                    receiver as Function1<Any?, Any?>,
                    payload as Function1<Any?, Any?>)
            }
            // Adds a tab from a ranking sync state. It builds a UserTab whose last two flags are
            // false and true, starts the insertion in the view model's scope, and then reports a
            // click event to analytics.
            15 -> {
                val rankingSyncState = argument as RankingSyncState
                val tabsViewModel = receiver as TabsViewModel
                val userState = rankingSyncState.getUserState()
                val userTab = UserTab(
                    userState,
                    rankingSyncState.getTabKey(),
                    rankingSyncState.isSyncEnabled(),
                    rankingSyncState.isSubscribePersonalizeUrgent(),
                    false,
                    true)
                // The insertion runs as a launched coroutine. The analytics send below is issued
                // right after the launch call returns and does not take the insertion's outcome
                // into account.
                CoroutineBuilders.launch(ViewModelScopeUtils.scopeOf(tabsViewModel), null, null,
                    TimelineInsertLambda(tabsViewModel, 1, userTab, null),
                    3)
                val analyticsService = payload as AnalyticsService
                analyticsService.send(EventTransitionNone(
                    SettingTabTop.instance,
                    TabCategoryAdd.instance,
                    rankingSyncState.getTabKey(),
                    UserAction.Click,
                    null,
                    36))
                Unit
            }
            // Like kinds 10 and 11, but only the list element reaches the adapter; the index
            // itself is not passed on.
            16 -> {
                val index = (argument as Number).toInt()
                (receiver as CallbackAdapter).invoke((payload as List<*>).get(index))
            }
            // Resolves a nested class of a Java class by name, checking three sources in order:
            // declared nested classes found through the class finder, generated nested classes,
            // and then enum entries. The first set containing the name decides, and a name found
            // in none of them gives null.
            17 -> {
                val scope = receiver as ClassMemberScope
                val context = payload as ResolverContext
                val name = argument as SimpleName
                val nestedClassNames = scope.nestedClassNames
                val owner = scope.owner
                var result: ClassEntry? = null
                if ((nestedClassNames.invoke() as Set<Any?>).contains(name)) {
                    val finder = (context.components as JavaComponents).finder
                    // The !! requires the owner to have a class id; an owner without one throws
                    // NullPointerException here.
                    val nestedClassId = DescriptorIds.classIdOf(owner)!!.nested(name)
                    // A declared nested name the finder cannot locate gives a null result rather
                    // than falling through to the generated or enum checks.
                    val found = finder.findClass(FindClassRequest(nestedClassId, scope.sourceClass, 2))
                    if (found != null) {
                        result = LazyJavaClass(context, owner, found, null)
                    }
                } else if ((scope.generatedNestedClassNames.invoke() as Set<Any?>).contains(name)) {
                    val generated = kotlin.collections.a0_2.b()
                    ((context.components as JavaComponents).syntheticGenerator as SyntheticResolver)
                        .generateNestedClass(owner, name, generated, context)
                    val built = kotlin.collections.a0_2.a(generated)
                    // Zero generated classes leaves the result null, exactly one becomes the
                    // result, and two or more throw an IllegalStateException that lists what was
                    // generated.
                    val count = built.b()
                    if (count != 0) {
                        if (count != 1) {
                            throw IllegalStateException(
                                ("Multiple classes with same name are generated: " + built).toString())
                        }
                        result = CollectionsKt.b0(built) as ClassEntry
                    }
                } else {
                    val enumField = (scope.enumEntryIndex.invoke() as Map<Any?, Any?>).get(name) as JavaFieldModel?
                    if (enumField != null) {
                        val components = context.components as JavaComponents
                        val storage = components.storage
                        // The entries value is a LazyValue over a kind 2 ScopeLambda, so it is
                        // computed in the component storage only when first read.
                        val scopeLambda = ScopeLambda(scope, 2)
                        val entries = LazyValue(storage as LockBasedStorage, scopeLambda)
                        result = SyntheticEntries.create(
                            components.storage,
                            scope.owner,
                            name,
                            entries,
                            CoroutineUtils.resolveAnnotations(context, enumField),
                            components.sourceFactory.sourceOf(enumField))
                    }
                }
                result
            }
            // Collects accessors for a name. When the name matches the descriptor's own name, the
            // result comes from that descriptor alone; otherwise the scope's own and inherited
            // accessors for the name are combined.
            18 -> {
                val descriptor: DescriptorBase = receiver as ActionCallback
                val scope = payload as ClassMemberScope
                val accessorName = argument as SimpleName
                if (descriptor.name == accessorName) {
                    kotlin.collections.a0_2.c(descriptor) as Collection<*>
                } else {
                    CollectionsKt.X(scope.ownAccessors(accessorName), scope.inheritedAccessors(accessorName))
                }
            }
            else -> {
                // Resolves a top-level class in a package. It first looks for a compiled binary
                // class, deserializes it when its header marks a class, and otherwise falls back
                // to a Java source class that belongs directly to this package.
                val packageScope = receiver as PackageScope
                val scopeContext = packageScope.context
                val context = payload as ResolverContext
                val components = context.components as JavaComponents
                val request = argument as ClassRequest
                val fragment = packageScope.packageFragment
                // The class id is formed from the fragment's package name plus the requested
                // simple name, and it is used both for the binary finder and for the source finder
                // fallback.
                val classId = ClassPath(fragment.fqName, request.name)
                var sourceClass = request.sourceClass
                // A known source class is loaded through the class loader, otherwise the binary finder is asked
                val classResult: ActionPresenter?
                if (sourceClass != null) {
                    val binaryFinder = components.binaryFinder
                    VersionUtils.jvmVersionOf(
                        (scopeContext.components as JavaComponents).deserializer.components().configuration)
                    val fqName = sourceClass.fqName()
                    if (fqName != null) {
                        val className = fqName.raw.value
                        if (className != null) {
                            // Each missing step (no qualified name, no raw value, no loaded class,
                            // no binary form) leaves classResult null, which later sends the
                            // lookup down the NotFound path.
                            val loadedClass = com.bumptech.glide.c_2.a0(binaryFinder.classLoader as ClassLoader, className)
                            if (loadedClass != null) {
                                val binaryClass = com.bumptech.glide.d_2.x(loadedClass)
                                classResult = if (binaryClass != null) ActionPresenter(binaryClass) else null
                            } else {
                                classResult = null
                            }
                        } else {
                            classResult = null
                        }
                    } else {
                        classResult = null
                    }
                } else {
                    classResult = components.binaryFinder.findKotlinClass(
                        classId,
                        VersionUtils.jvmVersionOf(
                            (scopeContext.components as JavaComponents).deserializer.components().configuration))
                }
                val binaryClass = if (classResult != null) classResult.kotlinClass as ReflectKotlinClass? else null
                // A binary class id is needed only to reject nested and local classes. When no
                // binary class exists, the id stays null and the lookup carries on.
                val binaryClassId = if (binaryClass != null) ReflectClassIds.classIdOf(binaryClass.klass) else null
                var result: ClassEntry? = null
                // Nested and local binary classes are not resolved here
                if (binaryClassId == null || !binaryClassId.isNested() && !binaryClassId.isLocal) {
                    // The lookup starts as NotFound and changes only when a binary class exists: a
                    // CLASS header with a successful deserialization gives Found, and any other
                    // header kind gives SyntheticClass.
                    var lookup: LookupResult = NotFound.INSTANCE
                    if (binaryClass != null) {
                        if ((binaryClass.header.kind as HeaderKind?) == HeaderKind.CLASS) {
                            val deserializer = (scopeContext.components as JavaComponents).deserializer
                            // Missing class data or a failed deserialization leaves the lookup as
                            // NotFound, so a broken binary class can still be served from Java
                            // source below.
                            val classData = deserializer.readClassData(binaryClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                deserializer.components().classDeserializer.deserializeClass(
                                    ReflectClassIds.classIdOf(binaryClass.klass), classData)
                            }
                            if (descriptor != null) {
                                lookup = Found(descriptor)
                            }
                        } else {
                            // A SyntheticClass lookup matches neither of the branches below, so
                            // the result stays null and no Java source fallback is tried.
                            lookup = SyntheticClass.INSTANCE
                        }
                    }
                    if (lookup is Found) {
                        result = lookup.descriptor
                    } else if (lookup !is SyntheticClass) {
                        if (lookup !is NotFound) {
                            // Only Found, SyntheticClass and NotFound are handled; any other
                            // lookup result type throws.
                            throw NoWhenBranchMatchedException()
                        }
                        if (sourceClass == null) {
                            // A source class passed in with the request is reused; otherwise the
                            // finder is asked for the class by its id.
                            sourceClass = components.finder.findClass(FindClassRequest(classId, null, 4))
                        }
                        if (sourceClass != null) {
                            val fqName = sourceClass.fqName()
                            // The source class is accepted only if its parent package equals this
                            // fragment's package. For example, with fragment a.b, a class a.b.C is
                            // accepted while a.c.D is rejected, and a root name is rejected too.
                            if (fqName != null && !fqName.raw.isRoot() && fqName.parent() == fragment.fqName) {
                                result = LazyJavaClass(context, fragment, sourceClass, null)
                            }
                        }
                    }
                }
                result
            }
        }
    }

    /**
     * Completes the continuation with a failure wrapping the IOException, but only for calls not
     * marked canceled. A canceled call leaves the continuation untouched here.
     */
    override fun onFailure(call: HttpCall, iOException: IOException) {
        if (!(call as HttpCallImpl).canceled) {
            (payload as PendingContinuation).complete(CoroutineUtils.createFailure(iOException))
        }
    }
}
