/*
 * Holds the static text and settings that the activities read directly: ad unit ids, the rating
 * dialog config parsed by IA, the intro pages, the drawing steps and the question strings, plus
 * one mutable counter. The string fields are split when they are read, not at startup. In
 * rateConfig IA keeps only the text before the first "-", so a title or message containing a
 * hyphen would be cut short. The current value yields type "1", title "Thank You!" and a message
 * ending at "thank you!".
 */
package app.content;

public class AppData {

    /**
     * Shared count of user actions, static for the whole process. IA, Choices_activity and
     * MainActivity offer an interstitial when it is 0, 5, 10 and so on, and Paint when it is 0, 6,
     * 12; each checks before incrementing. Because all four add to one counter, the gap between
     * ads on one screen depends on actions taken on the others.
     */
    public static int actionCount = 0;

    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    // format: type@title@message, only the part before "-" is read
    // type 0: no rating dialog, types 1 to 3: different rating dialogs
    public static String rateConfig = "1@Thank You!@Please Rate us 5 stars, It really helps, thank you! - 0@0@0";

    /**
     * One intro page per entry. PageAdapter.getCount, the dot row and the last-page checks in IA
     * all use this length, so adding an entry adds a page and a dot with no other change.
     */
    public static String[] drawingPages = {
            "A classic drawing is an artwork created from lines or areas of tone created with a drawing instrument such as a graphite pencil, charcoal, colored pencil",
            "silverpoint, eraser, dry pastel, or another dry medium on a piece of paper.  In a broader definition of the term, a drawing is a two-dimensional artwork created from lines or tone that is dominated by a dry medium.",
            "In recent years, with artists experimenting more with methods and materials and mixing different media, the distinction between drawing and painting is often blurred. You can draw with a paintbrush,",
            "Just as there are different types of painting, there are also different types of drawing, ranging from more representational to more abstract.",
            "Remember: If you're using a smartphone or tablet, make sure you're connected to a wireless internet network (Wi-Fi). it may uses wifi "};

    /**
     * MainActivity shows these one per step. Once all have been shown, the next tap opens the
     * drawing screen, so the length sets the number of steps.
     */
    public static String[] drawingSteps = {
            "They can be broken down into three different types: realistic, symbolic, and expressive modes of drawing.  ",
            "Realistic drawing is what most people in Western cultures think of when they think of drawing - capturing what we see with our eyes and representing the three",
            "Expressive drawing often communicates ideas or emotions that are not visible or tangible. Expressive drawings may capture movement and energy, feelings, memories, or even the spiritual realm",
            ". Gesture drawings can be quite expressive, capturing the energy of a figure's movement, or the delicate motion of a flower. ",
            "The distinction between these different types of drawing is not always distinct and a single drawing can incorporate any or all three of these modes. For example, a gesture drawing"};

    /**
     * Each entry is split on "_" and its parts trimmed, and Choices_activity reads parts 0 to 4,
     * so an entry needs at least five parts. An underscore inside any text shifts the later
     * fields; in the first entry "another_can't answer" becomes the two choices "another" and
     * "can't answer".
     */
    public static String[] choiceQuestions = {
            // question _ choice 0 _ choice 1 _ choice 2 _ hint shown when nothing is chosen
            "How did you hear about us? _ from social media _ another_can't answer_  Please choose your answer!",
            "Which system do you have? _ Android _ IOS _can't answer_ Please choose your system!",
            "Have you used a drawing app before? _ Yes _ No  _ can't answer _ Please choose!",
            "Have you have ever used this App before? _ Yes _ No _can't answer _Please choose your answer!",
            "Do you want to start now? _ Yes _ Remind me later! _ Yes!  _Please choose !"
    };
}
