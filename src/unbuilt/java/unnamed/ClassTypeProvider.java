/*
 * Maps a small integer, fixed per instance, to a runtime type description built by TypeReflection,
 * and returns it lazily through the Supplier2 invoke method. Thirty shared instances, TYPE_0 to
 * TYPE_29, cover every handled index, so callers pass one of these constants wherever a deferred
 * type is needed instead of building the type eagerly. Each call to invoke builds the description
 * anew. Simple cases wrap a single class. The generic cases compose argument types with invariant
 * projections, giving List of String, Map of String to String, Either of URL and Image, and Pair
 * of two int types.
 */
package unnamed;

import expo.modules.fetch.NativeRequest;
import expo.modules.fetch.NativeRequestInit;
import expo.modules.fetch.NativeResponse;
import expo.modules.image.ExpoImageViewWrapper;
import expo.modules.image.Image;
import expo.modules.image.records.CachePolicy;
import expo.modules.image.records.ImageLoadOptions;
import expo.modules.image.records.SourceMap;
import expo.modules.kotlin.types.Either;

import java.net.URL;
import java.util.List;

import kotlin.Pair;

/**
 * Implements Supplier2 so that the type is computed only when invoke is called, not when the
 * constant is first referenced.
 */
public final class ClassTypeProvider implements Supplier2 {

    /**
     * Each constant's index equals the case it selects in invoke. Several indices yield the same
     * type: for example 0, 1, 3, 4 and 10 all give NativeResponse. The index therefore identifies
     * a slot, not a distinct type.
     */
    public static final ClassTypeProvider TYPE_0 = new ClassTypeProvider(0);
    public static final ClassTypeProvider TYPE_1 = new ClassTypeProvider(1);
    public static final ClassTypeProvider TYPE_2 = new ClassTypeProvider(2);
    public static final ClassTypeProvider TYPE_3 = new ClassTypeProvider(3);
    public static final ClassTypeProvider TYPE_4 = new ClassTypeProvider(4);
    public static final ClassTypeProvider TYPE_5 = new ClassTypeProvider(5);
    public static final ClassTypeProvider TYPE_6 = new ClassTypeProvider(6);
    public static final ClassTypeProvider TYPE_7 = new ClassTypeProvider(7);
    public static final ClassTypeProvider TYPE_8 = new ClassTypeProvider(8);
    public static final ClassTypeProvider TYPE_9 = new ClassTypeProvider(9);
    public static final ClassTypeProvider TYPE_10 = new ClassTypeProvider(10);
    public static final ClassTypeProvider TYPE_11 = new ClassTypeProvider(11);
    public static final ClassTypeProvider TYPE_12 = new ClassTypeProvider(12);
    public static final ClassTypeProvider TYPE_13 = new ClassTypeProvider(13);
    public static final ClassTypeProvider TYPE_14 = new ClassTypeProvider(14);
    public static final ClassTypeProvider TYPE_15 = new ClassTypeProvider(15);
    public static final ClassTypeProvider TYPE_16 = new ClassTypeProvider(16);
    public static final ClassTypeProvider TYPE_17 = new ClassTypeProvider(17);
    public static final ClassTypeProvider TYPE_18 = new ClassTypeProvider(18);
    public static final ClassTypeProvider TYPE_19 = new ClassTypeProvider(19);
    public static final ClassTypeProvider TYPE_20 = new ClassTypeProvider(20);
    public static final ClassTypeProvider TYPE_21 = new ClassTypeProvider(21);
    public static final ClassTypeProvider TYPE_22 = new ClassTypeProvider(22);
    public static final ClassTypeProvider TYPE_23 = new ClassTypeProvider(23);
    public static final ClassTypeProvider TYPE_24 = new ClassTypeProvider(24);
    public static final ClassTypeProvider TYPE_25 = new ClassTypeProvider(25);
    public static final ClassTypeProvider TYPE_26 = new ClassTypeProvider(26);
    public static final ClassTypeProvider TYPE_27 = new ClassTypeProvider(27);
    public static final ClassTypeProvider TYPE_28 = new ClassTypeProvider(28);
    public static final ClassTypeProvider TYPE_29 = new ClassTypeProvider(29);

    /**
     * Selects the branch in invoke. Values 0 to 28 each pick their own case, while 29 and any
     * value outside 0 to 29, negatives included, reach the default branch.
     */
    public final int index;

    /**
     * The constructor is public, so indices beyond the predefined constants can be created; any
     * such index behaves like 29.
     */
    public ClassTypeProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Every case returns directly, so no case falls through into another, except case 29,
        // which shares the default body.
        switch (index) {


            case 0:

                return TypeReflection.typeOf(NativeResponse.class);


            case 1:

                return TypeReflection.typeOf(NativeResponse.class);


            case 2:

                return TypeReflection.typeOf(String.class);


            case 3:

                return TypeReflection.typeOf(NativeResponse.class);


            case 4:

                return TypeReflection.typeOf(NativeResponse.class);


            case 5:

                return TypeReflection.typeOf(NativeRequest.class);


            case 6:

                return TypeReflection.typeOf(NativeRequest.class);


            case 7:

                return TypeReflection.typeOf(URL.class);


            case 8:

                return TypeReflection.typeOf(NativeRequestInit.class);


            case 9:

                // This case builds a nullable type for byte[], so the description admits null,
                // unlike the non-null types returned by most other cases.
                return TypeReflection.nullableTypeOf(byte[].class);


            case 10:

                return TypeReflection.typeOf(NativeResponse.class);


            case 11:

                return TypeReflection.typeOf(String.class);


            case 12:
                TypeProjectionHolder typeHolder = TypeProjectionHolder.INSTANCE;
                Class<String> contentTypeClassName = String.class;
                // Builds List of String: the String type is wrapped in an invariant projection and
                // supplied as the only type argument of List.
                return TypeReflection.typeOfWithArgument(List.class, TypeProjections.invariantOf(TypeReflection.typeOf(contentTypeClassName)));


            case 13:

                return TypeReflection.typeOf(CachePolicy.class);


            case 14:
                TypeProjectionHolder typeHolder1 = TypeProjectionHolder.INSTANCE;
                Class<String> kType = String.class;
                // Uses the same String type for both the key and the value, yielding Map of String
                // to String with each argument invariant.
                return TypeReflection.mapTypeOf(TypeProjections.invariantOf(TypeReflection.typeOf(kType)), TypeProjections.invariantOf(TypeReflection.typeOf(kType)));


            case 15:

                return TypeReflection.typeOf(Image.class);


            case 16:
                TypeProjectionHolder typeHolder2 = TypeProjectionHolder.INSTANCE;
                Class<URL> uRLClassName = URL.class;
                Class<Image> imageClassName = Image.class;
                Class<Either> eitherClassName = Either.class;
                // Builds Either of URL and Image, and argument order matters: URL is the first
                // type argument and Image the second. Cases 18 and 22 build the identical type.
                return TypeReflection.typeOfWithArguments(eitherClassName, TypeProjections.invariantOf(TypeReflection.typeOf(uRLClassName)), TypeProjections.invariantOf(TypeReflection.typeOf(imageClassName)));


            case 17:

                return TypeReflection.typeOf(String.class);


            case 18:
                TypeProjectionHolder typeHolder3 = TypeProjectionHolder.INSTANCE;
                Class<URL> uRLClassName1 = URL.class;
                Class<Image> imageClassName1 = Image.class;
                Class<Either> eitherClassName1 = Either.class;
                return TypeReflection.typeOfWithArguments(eitherClassName1, TypeProjections.invariantOf(TypeReflection.typeOf(uRLClassName1)), TypeProjections.invariantOf(TypeReflection.typeOf(imageClassName1)));


            case 19:

                return TypeReflection.typeOf(String.class);


            case 20:

                return TypeReflection.typeOf(SourceMap.class);


            case 21:

                // Nullable like case 9, so the ImageLoadOptions value described here may be
                // absent.
                return TypeReflection.nullableTypeOf(ImageLoadOptions.class);


            case 22:
                TypeProjectionHolder typeHolder4 = TypeProjectionHolder.INSTANCE;
                Class<URL> uRLClassName2 = URL.class;
                Class<Image> imageClassName2 = Image.class;
                Class<Either> eitherClassName2 = Either.class;
                return TypeReflection.typeOfWithArguments(eitherClassName2, TypeProjections.invariantOf(TypeReflection.typeOf(uRLClassName2)), TypeProjections.invariantOf(TypeReflection.typeOf(imageClassName2)));


            case 23:
                TypeProjectionHolder typeHolder5 = TypeProjectionHolder.INSTANCE;
                Class<Integer> integerClassName = int.class;
                Class<Pair> pairClassName = Pair.class;
                // Passes the primitive int class for both arguments of Pair, giving a Pair of int
                // and int with invariant projections.
                return TypeReflection.typeOfWithArguments(pairClassName, TypeProjections.invariantOf(TypeReflection.typeOf(integerClassName)), TypeProjections.invariantOf(TypeReflection.typeOf(integerClassName)));


            case 24:

                return TypeReflection.typeOf(ExpoImageViewWrapper.class);


            case 25:

                return TypeReflection.typeOf(ExpoImageViewWrapper.class);


            case 26:

                return TypeReflection.typeOf(ExpoImageViewWrapper.class);


            case 27:

                return TypeReflection.typeOf(ExpoImageViewWrapper.class);


            case 28:

                return TypeReflection.typeOf(ExpoImageViewWrapper.class);


            // Index 29 and every unlisted index end here, returning ExpoImageViewWrapper like
            // cases 24 to 28.
            case 29:

            default:

                return TypeReflection.typeOf(ExpoImageViewWrapper.class);


        }
    }
}
