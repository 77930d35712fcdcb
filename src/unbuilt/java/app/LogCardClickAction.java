/*
 * Logs a click on a content card and marks the card as clicked in storage, from a coroutine.
 * invokeSuspend builds a click event for the card id through CardEvent.factory and passes it to
 * the card's logEvent along with the repository and an fx0 callback. It then records the click in
 * CardStorage and logs success. Any exception in these steps is caught and logged as a warning
 * that names the card, so the caller always gets Unit. create copies the captured objects and
 * stores the scope, which serves as the log source.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CardData;
import unnamed.CardDispatcher;
import unnamed.CardStorage;
import unnamed.ErrorCategory;
import unnamed.SdkLogger;
import unnamed.fx0;
import unnamed.jv8;
import unnamed.m01;
import unnamed.oq6;
import unnamed.qy0;

public final class LogCardClickAction extends oq6 implements Function2 {

	public LogCardClickAction(CardData card, CardsRepository cardsRepository, AnalyticsSource analyticsSource, CardStorage storageHelper, qy0 completion) {
		super(2, completion);
		this.card = card;
		this.cardsRepository = cardsRepository;
		this.clickLogger = analyticsSource;
		this.cardStorage = storageHelper;
	}

	@Override
	public final qy0 create(Object obj, qy0 completion) {
		LogCardClickAction action = new LogCardClickAction(card, cardsRepository, clickLogger, cardStorage, completion);
		action.scope = obj;
		return action;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((LogCardClickAction) create((m01) obj, (qy0) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		m01 repository = (m01) this.scope;
		jv8.M(obj);
		try {
			CardData card = this.card;
			CardsRepository repository2 = this.cardsRepository;
			AnalyticsSource analyticsSource = this.clickLogger;
			String cardId = card.id;
			// The analytics source must be a DefaultAnalyticsSource; any other implementation
			// makes this cast throw, which the catch below logs as a failed click.
			DefaultAnalyticsSource defaultSource = (DefaultAnalyticsSource) analyticsSource;
			defaultSource.getClass();
			cardId.getClass();
			card.logEvent(repository2, CardEvent.factory.createClickEvent(cardId), new fx0(this.card, 1));
			// The card is marked as clicked only after logEvent returns normally; if logging
			// throws, the card stays unmarked.
			this.cardStorage.markCardAsClicked(this.card.id);
			CardData card2 = this.card;
			SdkLogger.log(repository, null, null, false, new CardDispatcher(card2, 7), 7);
		} catch (Exception exception) {
			CardData card3 = this.card;
			CardDispatcher dispatcher = new CardDispatcher(card3, 8);
			SdkLogger.log(repository, ErrorCategory.W, exception, false, dispatcher, 4);
		}
		return Unit.INSTANCE;
	}

	public static final String describeCardClick(CardData card) {
		return "Logged click for card with id: " + card.id;
	}

	public static final String describeCardClickFailure(CardData card) {
		return "Failed to log card as clicked for id: " + card.id;
	}

	public final AnalyticsSource clickLogger;
	public final CardsRepository cardsRepository;
	public final CardData card;
	public final CardStorage cardStorage;
	public Object scope;
}
