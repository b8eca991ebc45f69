/*
 * Builds and holds the whole application object graph by wiring factories together: initialize
 * creates one Provider per binding, wrapping most in DoubleCheck (thread-safe, created once and
 * cached) or SingleCheck (cached, but concurrent first calls may each create one), and leaving a
 * few uncached. Each inject method fills a target's members either from these providers or from
 * create and new helpers that build a fresh object on every call. BubbleComponentImpl is an inner
 * child component that caches its own bubble objects and reads the parent's providers through
 * DaggerAppComponent.this. Because the constructor is private, a component can only be made
 * through Builder, which requires an AppModule.
 */
package com.dravarel.assistant.di;

import android.content.Context;

import com.dravarel.assistant.data.BoardingPassRepository;
import com.dravarel.assistant.data.PreferencesHelper;
import com.dravarel.assistant.data.PreferencesHelperFactory;
import com.dravarel.assistant.deepLink.DeepLinkDispatcher;
import com.dravarel.assistant.deepLink.DeepLinkDispatcher_Factory;
import com.dravarel.assistant.deepLink.DeepLinkDispatcher_MembersInjector;
import com.dravarel.assistant.deepLink.DispatcherActivity;
import com.dravarel.assistant.deepLink.DispatcherActivity_MembersInjector;
import com.dravarel.assistant.feedback.FeedbackAppReceiver;
import com.dravarel.assistant.feedback.FeedbackAppReceiverMembersInjector;
import com.dravarel.assistant.feedback.FeedbackProxy;
import com.dravarel.assistant.feedback.FeedbackProxyFactory;
import com.dravarel.assistant.feedback.FeedbackViewModel;
import com.dravarel.assistant.feedback.SendFeedbackFragment;
import com.dravarel.assistant.feedback.SendFeedbackFragmentMembersInjector;
import com.dravarel.assistant.floatingBubble.BoardingPassAnimator2;
import com.dravarel.assistant.floatingBubble.BoardingPassLayout;
import com.dravarel.assistant.floatingBubble.BoardingPassLayoutInjector;
import com.dravarel.assistant.floatingBubble.BoardingPassLiveData;
import com.dravarel.assistant.floatingBubble.BoardingPassLiveDataFactory;
import com.dravarel.assistant.floatingBubble.BubbleAnimator;
import com.dravarel.assistant.floatingBubble.BubbleAnimatorInjector;
import com.dravarel.assistant.floatingBubble.BubbleController;
import com.dravarel.assistant.floatingBubble.BubbleControllerMembersInjector;
import com.dravarel.assistant.floatingBubble.BubbleDimensFactory;
import com.dravarel.assistant.floatingBubble.BubbleServiceMembersInjector;
import com.dravarel.assistant.floatingBubble.BubbleSizeProvider;
import com.dravarel.assistant.floatingBubble.BubbleStateInjector;
import com.dravarel.assistant.floatingBubble.BubbleTouchListener;
import com.dravarel.assistant.floatingBubble.BubbleTouchListenerInjector;
import com.dravarel.assistant.floatingBubble.FloatingBubbleService;
import com.dravarel.assistant.floatingBubble.FloatingBubbleServiceInjector;
import com.dravarel.assistant.floatingBubble.AlarmSchedulerFactory;
import com.dravarel.assistant.floatingBubble.AlarmSchedulerInjector;
import com.dravarel.assistant.floatingBubble.GatePresenter;
import com.dravarel.assistant.floatingBubble.GatePresenterFactory;
import com.dravarel.assistant.floatingBubble.NotificationAlarmScheduler;
import com.dravarel.assistant.floatingBubble.TimeChangeLiveData;
import com.dravarel.assistant.floatingBubble.TimeChangeLiveDataFactory;
import com.dravarel.assistant.floatingBubble.WindowPositionAnimator;
import com.dravarel.assistant.floatingBubble.notification.BubbleNotificationState;
import com.dravarel.assistant.floatingBubble.notification.BubbleNotificationState_Factory;
import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier;
import com.dravarel.assistant.floatingBubble.notification.BubbleNotifier_Factory;
import com.dravarel.assistant.floatingBubble.notification.NotificationFactory;
import com.dravarel.assistant.floatingBubble.notification.NotificationFactory_Factory;
import com.dravarel.assistant.floatingBubble.model.BubblePresenter;
import com.dravarel.assistant.floatingBubble.model.BubblePresenterFactory;
import com.dravarel.assistant.floatingBubble.model.BubbleViewModel;
import com.dravarel.assistant.floatingBubble.model.BubbleViewModelFactory;
import com.dravarel.assistant.floatingBubble.model.NfcFirstSwipeState;
import com.dravarel.assistant.floatingBubble.model.NfcFirstSwipeStateFactory;
import com.dravarel.assistant.floatingBubble.receivers.ScheduledNotificationReceiver;
import com.dravarel.assistant.floatingBubble.receivers.ScheduledNotificationReceiver_MembersInjector;
import com.dravarel.assistant.floatingBubble.receivers.ServiceStateReceiver;
import com.dravarel.assistant.floatingBubble.receivers.ServiceStateReceiver_MembersInjector;
import com.dravarel.assistant.floatingBubble.receivers.UninstallReceiverFactory;
import com.dravarel.assistant.floatingBubble.state.BubbleState;
import com.dravarel.assistant.floatingBubble.state.BubbleStateFactory;
import com.dravarel.assistant.floatingBubble.touch.BubbleBounds;
import com.dravarel.assistant.floatingBubble.touch.BubbleBoundsFactory;
import com.dravarel.assistant.floatingBubble.touch.BubbleTouchTracker;
import com.dravarel.assistant.floatingBubble.touch.BubbleTouchTrackerFactory;
import com.dravarel.assistant.launch.AppNameProvider;
import com.dravarel.assistant.launch.AppNameProvider_Factory;
import com.dravarel.assistant.launch.AppNameProvider_MembersInjector;
import com.dravarel.assistant.launch.AppSettingsNavigator;
import com.dravarel.assistant.launch.AppStatusResolver;
import com.dravarel.assistant.launch.AppStatusResolverFactory;
import com.dravarel.assistant.launch.BagItemsBuilder;
import com.dravarel.assistant.launch.BagItemsBuilder_Factory;
import com.dravarel.assistant.launch.BoardingPassProvider;
import com.dravarel.assistant.launch.BoardingPassProvider_Factory;
import com.dravarel.assistant.launch.CheapFlightsChecker;
import com.dravarel.assistant.launch.CheapFlightsCheckerFactory;
import com.dravarel.assistant.launch.CountdownTimer;
import com.dravarel.assistant.launch.CountdownTimerFactory;
import com.dravarel.assistant.launch.DeepLinkBuilderFactory;
import com.dravarel.assistant.launch.FilteredNameCollectorFactory;
import com.dravarel.assistant.launch.FirstLaunchPreferences;
import com.dravarel.assistant.launch.FirstLaunchPreferencesFactory;
import com.dravarel.assistant.launch.FirstNfcLaunchPrefs;
import com.dravarel.assistant.launch.FirstNfcLaunchPrefs_Factory;
import com.dravarel.assistant.launch.FirstNfcSwipePrefs;
import com.dravarel.assistant.launch.FirstNfcSwipePrefs_Factory;
import com.dravarel.assistant.launch.FloatingBubbleChecker;
import com.dravarel.assistant.launch.FloatingBubbleCheckerFactory;
import com.dravarel.assistant.launch.NameSetCollectorFactory;
import com.dravarel.assistant.launch.NfcAvailability;
import com.dravarel.assistant.launch.NfcAvailability_Factory;
import com.dravarel.assistant.launch.NfcStatusChecker;
import com.dravarel.assistant.launch.NfcStatusCheckerFactory;
import com.dravarel.assistant.launch.PermissionRequester;
import com.dravarel.assistant.launch.TripLoader;
import com.dravarel.assistant.launch.TripLoaderFactory;
import com.dravarel.assistant.mainScreen.InstalledAppLiveData;
import com.dravarel.assistant.mainScreen.InstalledAppLiveDataFactory;
import com.dravarel.assistant.mainScreen.InstalledAppLiveDataMembersInjector;
import com.dravarel.assistant.mainScreen.MainActions;
import com.dravarel.assistant.mainScreen.MainActionsFactory;
import com.dravarel.assistant.mainScreen.MainActivity;
import com.dravarel.assistant.mainScreen.MainActivityInjector;
import com.dravarel.assistant.mainScreen.MainFragment;
import com.dravarel.assistant.mainScreen.MainFragmentMembersInjector;
import com.dravarel.assistant.mainScreen.SwitchView;
import com.dravarel.assistant.mainScreen.SwitchViewMembersInjector;
import com.dravarel.assistant.nfcOnboarding.NfcOnboardingActivity;
import com.dravarel.assistant.nfcOnboarding.NfcOnboardingActivity_MembersInjector;
import com.dravarel.assistant.nfcTransfer.NfcReceiverActivity;
import com.dravarel.assistant.nfcTransfer.NfcReceiverActivityMembersInjector;
import com.dravarel.assistant.nfcTransfer.NfcStateLiveData;
import com.dravarel.assistant.nfcTransfer.NfcStateLiveDataFactory;
import com.dravarel.assistant.nfcTransfer.NfcStateLiveDataMembersInjector;
import com.dravarel.assistant.nfcTransfer.ShareByNfcActivity;
import com.dravarel.assistant.nfcTransfer.ShareByNfcActivityMembersInjector;
import com.dravarel.assistant.onboarding.OnboardingActivity;
import com.dravarel.assistant.onboarding.OnboardingActivity_MembersInjector;
import com.dravarel.assistant.onboarding.OnboardingFragment;
import com.dravarel.assistant.onboarding.PackageInstallWatcher;
import com.dravarel.assistant.onboarding.PackageInstallWatcher_Factory;
import com.dravarel.assistant.onboarding.PackageWatcherHost_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Application context, cached once; it is created first in initialize because most other
   * providers take it.
   */
  private Provider<Context> contextProvider;

  private Provider<BoardingPassRepository> contentStoreProvider;

  /**
   * Not wrapped in DoubleCheck or SingleCheck, so this component keeps no cached PreferencesHelper
   * and each get() goes straight to PreferencesHelperFactory.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<FirstLaunchPreferences> sessionProvider;

  private Provider<BoardingPassProvider> boardingPassProvider;

  /**
   * SingleCheck-wrapped, like boardingPassProvider, appStatusResolverProvider and networkProvider:
   * the first result is cached, but no lock guards the first creation.
   */
  private Provider<CheapFlightsChecker> cheapFlightsCheckerProvider;

  private Provider<AppStatusResolver> appStatusResolverProvider;

  private Provider<FirstNfcLaunchPrefs> firstNfcLaunchPrefsProvider;

  private Provider<FirstNfcSwipePrefs> firstNfcSwipePrefsProvider;

  private Provider<NfcFirstSwipeState> nfcFirstSwipeStateProvider;

  private Provider<BubbleNotifier> bubbleNotifierProvider;

  private Provider<NfcStatusChecker> alarmProvider;

  private Provider<NfcAvailability> profileProvider;

  private Provider<TripLoader> ruleProvider;

  private Provider<BagItemsBuilder> bagItemsBuilderProvider;

  /**
   * Uncached, like preferencesHelperProvider; every get() reaches NotificationFactory_Factory.
   */
  private Provider<NotificationFactory> overlayProvider;

  private Provider<BubbleNotificationState> windowProvider;

  private Provider<BubblePresenter> passStoreProvider;

  private Provider<FloatingBubbleChecker> networkProvider;

  private Provider<MainActions> mainPresenterProvider;

  private Provider<FeedbackProxy> feedbackRepositoryProvider;

  private Provider<PackageInstallWatcher> onboardingProvider;

  /**
   * Private, so instances come only from Builder.build(); initialize runs once here, before any
   * inject or bubbleComponent call can reach the providers.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  /**
   * The only public way to start building a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider reference it is given. A provider
   * must be assigned before any later line passes it on, or the factory would capture null. For
   * example, ruleProvider needs contentStoreProvider, and bubbleNotifierProvider needs
   * overlayProvider and windowProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // DoubleCheck gives every consumer the same Context object, and ContextFactory's call to
    // AppModule.provideContext happens at most once per component.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));
    this.preferencesHelperProvider = PreferencesHelperFactory.create(contextProvider);
    this.sessionProvider = DoubleCheck.provider(FirstLaunchPreferencesFactory.create(preferencesHelperProvider));
    // SingleCheck caches without locking, so two threads asking for the first time at the same
    // moment could each build a CheapFlightsChecker; the other SingleCheck bindings behave the
    // same way.
    this.cheapFlightsCheckerProvider = SingleCheck.provider(CheapFlightsCheckerFactory.create(contextProvider));
    this.boardingPassProvider = SingleCheck.provider(BoardingPassProvider_Factory.create(contextProvider));
    // Needs the two SingleCheck providers assigned just above; moving this line higher would hand
    // null providers to the factory.
    this.appStatusResolverProvider = SingleCheck.provider(AppStatusResolverFactory.create(cheapFlightsCheckerProvider, boardingPassProvider));
    this.alarmProvider = DoubleCheck.provider(NfcStatusCheckerFactory.create(contextProvider));
    this.profileProvider = DoubleCheck.provider(NfcAvailability_Factory.create(alarmProvider));
    this.mainPresenterProvider = DoubleCheck.provider(MainActionsFactory.create(contextProvider, alarmProvider));
    this.networkProvider = SingleCheck.provider(FloatingBubbleCheckerFactory.create(contextProvider));
    // getInstance takes no dependencies, so FeedbackProxy does not depend on Context; DoubleCheck
    // still keeps one per component.
    this.feedbackRepositoryProvider = DoubleCheck.provider(FeedbackProxyFactory.getInstance());
    this.onboardingProvider = DoubleCheck.provider(PackageInstallWatcher_Factory.create(contextProvider));
    // Receives the module itself as well as the cached context provider; the resulting repository
    // is the one shared by TripLoader and NfcReceiverActivity.
    this.contentStoreProvider = DoubleCheck.provider(ContentStoreFactory.create(appModuleParam, contextProvider));
    this.ruleProvider = DoubleCheck.provider(TripLoaderFactory.create(contentStoreProvider));
    this.bagItemsBuilderProvider = DoubleCheck.provider(BagItemsBuilder_Factory.create(contextProvider));
    // Left uncached; bubbleNotifierProvider is its only consumer in this class, and that provider
    // is DoubleCheck-wrapped.
    this.overlayProvider = NotificationFactory_Factory.create(contextProvider);
    this.windowProvider = DoubleCheck.provider(BubbleNotificationState_Factory.create(contextProvider));
    this.bubbleNotifierProvider = DoubleCheck.provider(BubbleNotifier_Factory.create(overlayProvider, windowProvider));
    // The two name-collector factories come from getInstance and need nothing from this component;
    // the other three providers passed here must already be assigned above.
    this.passStoreProvider = DoubleCheck.provider(BubblePresenterFactory.create(ruleProvider, bagItemsBuilderProvider, bubbleNotifierProvider, NameSetCollectorFactory.getInstance(), FilteredNameCollectorFactory.getInstance()));
    this.firstNfcLaunchPrefsProvider = DoubleCheck.provider(FirstNfcLaunchPrefs_Factory.create(preferencesHelperProvider));
    this.firstNfcSwipePrefsProvider = DoubleCheck.provider(FirstNfcSwipePrefs_Factory.create(preferencesHelperProvider));
    // Combines the two NFC preference providers created just before; BoardingPassLayout and
    // NfcOnboardingActivity both receive this one cached instance.
    this.nfcFirstSwipeStateProvider = DoubleCheck.provider(NfcFirstSwipeStateFactory.create(firstNfcLaunchPrefsProvider, firstNfcSwipePrefsProvider));
  }

  /**
   * Each call returns a new child with its own DoubleCheck providers, so two calls give two
   * separate BubbleState objects, while both children still share this component's cached
   * presenter, notifier and context.
   */
  @Override
  public BubbleComponent bubbleComponent() {
    return new BubbleComponentImpl();
  }

  /**
   * Like every inject override here, this forwards to a private helper; the helpers return their
   * argument so the create methods can also apply them to objects they construct themselves.
   */
  @Override
  public void inject(DispatcherActivity dispatcherActivity) {
    injectDispatcherActivity(dispatcherActivity);
  }

  @Override
  public void inject(FeedbackAppReceiver feedbackAppReceiver) {
    injectFeedbackAppReceiver(feedbackAppReceiver);
  }

  @Override
  public void inject(SendFeedbackFragment sendFeedbackFragment) {
    injectSendFeedbackFragment(sendFeedbackFragment);
  }

  @Override
  public void inject(FloatingBubbleService floatingBubbleService) {
    injectFloatingBubbleService(floatingBubbleService);
  }

  @Override
  public void inject(ScheduledNotificationReceiver scheduledNotificationReceiver) {
    injectScheduledNotificationReceiver(scheduledNotificationReceiver);
  }

  @Override
  public void inject(ServiceStateReceiver serviceStateReceiver) {
    injectServiceStateReceiver(serviceStateReceiver);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SwitchView switchView) {
    injectSwitchView(switchView);
  }

  @Override
  public void inject(MainFragment mainFragment) {
    injectMainFragment(mainFragment);
  }

  @Override
  public void inject(NfcOnboardingActivity nfcOnboardingActivity) {
    injectNfcOnboardingActivity(nfcOnboardingActivity);
  }

  @Override
  public void inject(NfcReceiverActivity nfcReceiverActivity) {
    injectNfcReceiverActivity(nfcReceiverActivity);
  }

  @Override
  public void inject(ShareByNfcActivity shareByNfcActivity) {
    injectShareByNfcActivity(shareByNfcActivity);
  }

  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    injectOnboardingActivity(onboardingActivity);
  }

  @Override
  public void inject(OnboardingFragment onboardingFragment) {
    injectOnboardingFragment(onboardingFragment);
  }

  /**
   * Fills a dispatcher just created by createDeepLinkDispatcher. Each call gets a fresh
   * PermissionRequester, while the other members are component-wide.
   */
  private DeepLinkDispatcher injectDeepLinkDispatcher(DeepLinkDispatcher instance) {
    DeepLinkDispatcher_MembersInjector.injectBubbleService(instance, networkProvider.get());
    DeepLinkDispatcher_MembersInjector.injectBoardingPassProvider(instance, boardingPassProvider.get());
    DeepLinkDispatcher_MembersInjector.injectFirstLaunchPreferences(instance, sessionProvider.get());
    DeepLinkDispatcher_MembersInjector.injectMainScreenNavigator(instance, mainPresenterProvider.get());
    DeepLinkDispatcher_MembersInjector.injectPermissionRequester(instance, newPermissionRequester());
    DeepLinkDispatcher_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Each activity instance gets a freshly built DeepLinkDispatcher, never a shared one.
   */
  private DispatcherActivity injectDispatcherActivity(DispatcherActivity instance) {
    DispatcherActivity_MembersInjector.injectDispatcher(instance, createDeepLinkDispatcher());
    return instance;
  }

  /**
   * The FeedbackProxy is the component-wide DoubleCheck instance, the same one
   * SendFeedbackFragment receives.
   */
  private FeedbackAppReceiver injectFeedbackAppReceiver(FeedbackAppReceiver instance) {
    FeedbackAppReceiverMembersInjector.injectFeedbackProxy(instance, feedbackRepositoryProvider.get());
    return instance;
  }

  /**
   * The view model is new for each fragment and built from the application Context, while the
   * proxy is shared with FeedbackAppReceiver.
   */
  private SendFeedbackFragment injectSendFeedbackFragment(SendFeedbackFragment instance) {
    SendFeedbackFragmentMembersInjector.injectViewModel(instance, createFeedbackViewModel());
    SendFeedbackFragmentMembersInjector.injectProxy(instance, feedbackRepositoryProvider.get());
    return instance;
  }

  /**
   * Called only from createInstalledAppLiveData, after construction; the AppStatusResolver it sets
   * is the SingleCheck-cached one.
   */
  private InstalledAppLiveData injectInstalledAppLiveData(InstalledAppLiveData instance) {
    InstalledAppLiveDataMembersInjector.injectRepository(instance, appStatusResolverProvider.get());
    return instance;
  }

  /**
   * The presenter and notifier are shared. The time-change data, boarding-pass data, uninstall
   * receiver and alarm scheduler are new for each service instance.
   */
  private FloatingBubbleService injectFloatingBubbleService(FloatingBubbleService instance) {
    FloatingBubbleServiceInjector.injectPresenter(instance, passStoreProvider.get());
    FloatingBubbleServiceInjector.injectTimeChangeObserver(instance, createTimeChangeLiveData());
    FloatingBubbleServiceInjector.injectPassChangeObserver(instance, createBoardingPassLiveData());
    FloatingBubbleServiceInjector.injectNotificationHelper(instance, bubbleNotifierProvider.get());
    FloatingBubbleServiceInjector.injectPackageReceiver(instance, UninstallReceiverFactory.newInstance());
    FloatingBubbleServiceInjector.injectAlarmScheduler(instance, createNotificationAlarmScheduler());
    return instance;
  }

  /**
   * Receives the DoubleCheck BubbleNotifier, so this receiver, FloatingBubbleService,
   * NotificationAlarmScheduler and GatePresenter all hold the same notifier object.
   */
  private ScheduledNotificationReceiver injectScheduledNotificationReceiver(ScheduledNotificationReceiver instance) {
    ScheduledNotificationReceiver_MembersInjector.injectNotifier(instance, bubbleNotifierProvider.get());
    return instance;
  }

  /**
   * Receives the same cached FloatingBubbleChecker as SwitchView, MainFragment and
   * DeepLinkDispatcher.
   */
  private ServiceStateReceiver injectServiceStateReceiver(ServiceStateReceiver instance) {
    ServiceStateReceiver_MembersInjector.injectChecker(instance, networkProvider.get());
    return instance;
  }

  /**
   * For each activity instance this builds a new InstalledAppLiveData and a new
   * PermissionRequester, while the FirstLaunchPreferences is shared across the component.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivityInjector.injectBubbleState(instance, sessionProvider.get());
    MainActivityInjector.injectStatusViewModel(instance, createInstalledAppLiveData());
    MainActivityInjector.injectPermissionRequester(instance, newPermissionRequester());
    return instance;
  }

  private SwitchView injectSwitchView(SwitchView instance) {
    SwitchViewMembersInjector.injectStatusProvider(instance, networkProvider.get());
    return instance;
  }

  /**
   * Mixes shared and fresh members: MainActions, BoardingPassProvider and FloatingBubbleChecker
   * are cached, while the AppNameProvider and the PermissionRequester passed as settings navigator
   * are built new for each fragment.
   */
  private MainFragment injectMainFragment(MainFragment instance) {
    MainFragmentMembersInjector.injectActions(instance, mainPresenterProvider.get());
    MainFragmentMembersInjector.injectInstalledAppChecker(instance, boardingPassProvider.get());
    MainFragmentMembersInjector.injectBubbleServiceStatus(instance, networkProvider.get());
    MainFragmentMembersInjector.injectPackageChecker(instance, createAppNameProvider());
    MainFragmentMembersInjector.injectSettingsNavigator(instance, newPermissionRequester());
    return instance;
  }

  private NfcOnboardingActivity injectNfcOnboardingActivity(NfcOnboardingActivity instance) {
    NfcOnboardingActivity_MembersInjector.injectNfcFirstUsageViewModel(instance, nfcFirstSwipeStateProvider.get());
    return instance;
  }

  /**
   * The repository is the same cached one TripLoader uses; the AppNameProvider is new for each
   * activity.
   */
  private NfcReceiverActivity injectNfcReceiverActivity(NfcReceiverActivity instance) {
    NfcReceiverActivityMembersInjector.injectSettings(instance, contentStoreProvider.get());
    NfcReceiverActivityMembersInjector.injectNfcState(instance, createAppNameProvider());
    return instance;
  }

  /**
   * Called only from createNfcStateLiveData, after the object already holds the Context from its
   * constructor.
   */
  private NfcStateLiveData injectNfcStateLiveData(NfcStateLiveData instance) {
    NfcStateLiveDataMembersInjector.injectNfcState(instance, alarmProvider.get());
    return instance;
  }

  /**
   * Worked case: alarmProvider is DoubleCheck-wrapped, so the NfcStatusChecker passed directly
   * here and the one that injectNfcStateLiveData sets inside the new NfcStateLiveData are the same
   * object.
   */
  private ShareByNfcActivity injectShareByNfcActivity(ShareByNfcActivity instance) {
    ShareByNfcActivityMembersInjector.injectSettings(instance, alarmProvider.get());
    ShareByNfcActivityMembersInjector.injectNfcState(instance, createNfcStateLiveData());
    return instance;
  }

  /**
   * Sets four members, two of them cached (FirstLaunchPreferences, NfcAvailability) and two built
   * for each activity (InstalledAppLiveData, AppNameProvider).
   */
  private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
    OnboardingActivity_MembersInjector.injectConfig(instance, sessionProvider.get());
    OnboardingActivity_MembersInjector.injectSession(instance, createInstalledAppLiveData());
    OnboardingActivity_MembersInjector.injectPreferences(instance, profileProvider.get());
    OnboardingActivity_MembersInjector.injectAnalytics(instance, createAppNameProvider());
    return instance;
  }

  /**
   * Every fragment gets the same cached PackageInstallWatcher.
   */
  private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
    PackageWatcherHost_MembersInjector.injectWatcher(instance, onboardingProvider.get());
    return instance;
  }

  /**
   * Fills a scheduler made by createNotificationAlarmScheduler with the shared notifier and the application
   * context.
   */
  private NotificationAlarmScheduler injectNotificationAlarmScheduler(NotificationAlarmScheduler instance) {
    AlarmSchedulerInjector.injectNotifier(instance, bubbleNotifierProvider.get());
    AlarmSchedulerInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Nothing is cached: each call builds a PermissionRequester around its own new
   * AppSettingsNavigator, so MainActivity, MainFragment, DeepLinkDispatcher and BubbleController
   * never share one.
   */
  private PermissionRequester newPermissionRequester() {
    return new PermissionRequester(new AppSettingsNavigator());
  }

  /**
   * A new view model on every call, built from the cached application Context.
   */
  private FeedbackViewModel createFeedbackViewModel() {
    return new FeedbackViewModel(contextProvider.get());
  }

  /**
   * No member injection follows, so the Context passed to the factory is its only input from the
   * graph.
   */
  private BoardingPassLiveData createBoardingPassLiveData() {
    return BoardingPassLiveDataFactory.create(contextProvider.get());
  }

  /**
   * Works in two steps, constructing with no arguments and then setting the Context, so the
   * context is not yet present while the constructor runs.
   */
  private AppNameProvider createAppNameProvider() {
    AppNameProvider appNameProvider = AppNameProvider_Factory.newInstance();
    injectAppNameProvider(appNameProvider);
    return appNameProvider;
  }

  private AppNameProvider injectAppNameProvider(AppNameProvider instance) {
    AppNameProvider_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * The Context arrives through the constructor and the NfcStatusChecker only afterwards through
   * member injection.
   */
  private NfcStateLiveData createNfcStateLiveData() {
    NfcStateLiveData nfcStateLiveData = NfcStateLiveDataFactory.newInstance(contextProvider.get());
    injectNfcStateLiveData(nfcStateLiveData);
    return nfcStateLiveData;
  }

  /**
   * Built empty and filled afterwards; all six members are set before the dispatcher is handed to
   * an activity.
   */
  private DeepLinkDispatcher createDeepLinkDispatcher() {
    DeepLinkDispatcher deepLinkDispatcher = DeepLinkDispatcher_Factory.newInstance();
    injectDeepLinkDispatcher(deepLinkDispatcher);
    return deepLinkDispatcher;
  }

  /**
   * Follows the same construct-then-inject pattern as createDeepLinkDispatcher; the scheduler's
   * constructor receives nothing from the graph.
   */
  private NotificationAlarmScheduler createNotificationAlarmScheduler() {
    NotificationAlarmScheduler notificationAlarmScheduler = AlarmSchedulerFactory.newInstance();
    injectNotificationAlarmScheduler(notificationAlarmScheduler);
    return notificationAlarmScheduler;
  }

  /**
   * A new instance on every call, given only the cached Context.
   */
  private TimeChangeLiveData createTimeChangeLiveData() {
    return TimeChangeLiveDataFactory.newInstance(contextProvider.get());
  }

  /**
   * Takes the Context in the constructor and the AppStatusResolver afterwards; MainActivity and
   * OnboardingActivity each get their own instance.
   */
  private InstalledAppLiveData createInstalledAppLiveData() {
    InstalledAppLiveData installedAppLiveData = InstalledAppLiveDataFactory.newInstance(contextProvider.get());
    injectInstalledAppLiveData(installedAppLiveData);
    return installedAppLiveData;
  }

  /**
   * Collects the one required module; setModule must be called before build.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when setModule was never called, so a
     * component is never built without its module.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }

    /**
     * Rejects null immediately with NullPointerException; calling this again replaces the earlier
     * module.
     */
    public Builder setModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * A non-static inner class, so each instance belongs to one DaggerAppComponent and reads its
   * providers through DaggerAppComponent.this. Its six providers are DoubleCheck-wrapped and
   * created per child instance, so their caching covers only objects injected through that same
   * instance.
   */
  private final class BubbleComponentImpl implements BubbleComponent {
    private Provider<CountdownTimer> rotationProvider;

    private Provider<BubbleViewModel> bubbleViewModelProvider;

    private Provider<BubbleTouchTracker> statusProvider;

    private Provider<BubbleState> eventProvider;

    private Provider<com.dravarel.assistant.floatingBubble.BubbleDimens> noticeProvider;

    private Provider<BubbleBounds> colorProvider;

    /**
     * Runs initialize once, so the six providers exist before any inject call on this child.
     */
    @SuppressWarnings("unchecked")
    private BubbleComponentImpl() {
      initialize();
    }

    /**
     * None of these six providers depends on another, so their order here is free; the two that
     * need Context take the parent's provider, which the parent's initialize has already set.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.statusProvider = DoubleCheck.provider(BubbleTouchTrackerFactory.getInstance());
      this.eventProvider = DoubleCheck.provider(BubbleStateFactory.getInstance());
      this.noticeProvider = DoubleCheck.provider(BubbleDimensFactory.create(DaggerAppComponent.this.contextProvider));
      this.colorProvider = DoubleCheck.provider(BubbleBoundsFactory.getInstance());
      this.bubbleViewModelProvider = DoubleCheck.provider(BubbleViewModelFactory.create(DaggerAppComponent.this.contextProvider));
      this.rotationProvider = DoubleCheck.provider(CountdownTimerFactory.getInstance());
    }

    @Override
    public void inject(BoardingPassLayout boardingPassLayout) {
      injectBoardingPassLayout(boardingPassLayout);
    }

    @Override
    public void inject(BubbleTouchListener bubbleTouchListener) {
      injectBubbleTouchListener(bubbleTouchListener);
    }

    @Override
    public void inject(BoardingPassAnimator2 boardingPassAnimator2) {
      injectBoardingPassAnimator2(boardingPassAnimator2);
    }

    @Override
    public void inject(BubbleAnimator bubbleAnimator) {
      injectBubbleAnimator(bubbleAnimator);
    }

    @Override
    public void inject(BubbleController bubbleController) {
      injectBubbleController(bubbleController);
    }

    /**
     * Builds a new GatePresenter for each BoardingPassLayout and fills it through
     * injectGatePresenter after construction.
     */
    private GatePresenter createGatePresenter() {
      GatePresenter gatePresenter = GatePresenterFactory.newInstance(DaggerAppComponent.this.contextProvider.get());
      injectGatePresenter(gatePresenter);
      return gatePresenter;
    }

    /**
     * Draws the view model and countdown timer from this child and the notifier from the parent,
     * so two layouts in the same child share a BubbleViewModel but not a GatePresenter.
     */
    private GatePresenter injectGatePresenter(GatePresenter bind) {
      BubbleServiceMembersInjector.injectViewModel(bind, bubbleViewModelProvider.get());
      BubbleServiceMembersInjector.injectCountdownTimer(bind, rotationProvider.get());
      BubbleServiceMembersInjector.injectGateNotifier(bind, DaggerAppComponent.this.bubbleNotifierProvider.get());
      return bind;
    }

    /**
     * Worked case: injecting two layouts through one child gives both the same presenter, view
     * model, NfcAvailability and NfcFirstSwipeState, but each its own GatePresenter.
     */
    private BoardingPassLayout injectBoardingPassLayout(BoardingPassLayout instance) {
      BoardingPassLayoutInjector.injectPresenter(instance, DaggerAppComponent.this.passStoreProvider.get());
      BoardingPassLayoutInjector.injectViewModel(instance, bubbleViewModelProvider.get());
      BoardingPassLayoutInjector.injectGatePresenter(instance, createGatePresenter());
      BoardingPassLayoutInjector.injectDeepLinkBuilder(instance, DeepLinkBuilderFactory.create());
      BoardingPassLayoutInjector.injectNfcAvailability(instance, DaggerAppComponent.this.profileProvider.get());
      BoardingPassLayoutInjector.injectNfcFirstSwipeState(instance, DaggerAppComponent.this.nfcFirstSwipeStateProvider.get());
      return instance;
    }

    /**
     * The touch tracker, state and dimens are this child's cached instances, the same ones
     * BubbleAnimator and BubbleController receive when injected through the same child; the bounds
     * object is used only here.
     */
    private BubbleTouchListener injectBubbleTouchListener(BubbleTouchListener instance) {
      BubbleTouchListenerInjector.injectTouchTracker(instance, statusProvider.get());
      BubbleTouchListenerInjector.injectSnapBounds(instance, colorProvider.get());
      BubbleTouchListenerInjector.injectDragState(instance, eventProvider.get());
      BubbleTouchListenerInjector.injectPositionHelper(instance, noticeProvider.get());
      return instance;
    }

    /**
     * Sets only the child's shared BubbleState, the same object the touch listener, animator and
     * controller hold.
     */
    private BoardingPassAnimator2 injectBoardingPassAnimator2(BoardingPassAnimator2 instance) {
      BubbleStateInjector.injectState(instance, eventProvider.get());
      return instance;
    }

    /**
     * WindowPositionAnimator is constructed directly, so each BubbleAnimator gets its own while
     * sharing state, tracker and dimens.
     */
    private BubbleAnimator injectBubbleAnimator(BubbleAnimator instance) {
      BubbleAnimatorInjector.injectState(instance, eventProvider.get());
      BubbleAnimatorInjector.injectPositionProvider(instance, statusProvider.get());
      BubbleAnimatorInjector.injectDimensions(instance, noticeProvider.get());
      BubbleAnimatorInjector.injectDockAnimator(instance, new WindowPositionAnimator());
      return instance;
    }

    /**
     * BoardingPassProvider comes from the parent's SingleCheck cache; the PermissionRequester and
     * BubbleSizeProvider are new for each controller.
     */
    private BubbleController injectBubbleController(BubbleController instance) {
      BubbleControllerMembersInjector.injectPositioner(instance, statusProvider.get());
      BubbleControllerMembersInjector.injectState(instance, eventProvider.get());
      BubbleControllerMembersInjector.injectDimens(instance, noticeProvider.get());
      BubbleControllerMembersInjector.injectAppChecker(instance, boardingPassProvider.get());
      BubbleControllerMembersInjector.injectActivityLauncher(instance, newPermissionRequester());
      BubbleControllerMembersInjector.injectIconProvider(instance, new BubbleSizeProvider());
      return instance;
    }
  }
}
