/*
 * Collects shared string values: a CMS base address and key names, most of them for question,
 * answer and CMS values.
 */
package com.rentedex.utility;

public class Constants {


    public static final String EXPERT_ID = "expert_id";
    public static final String BASE_URL_CMS = "http://cms.example";
    public static final String AVG_RATING = "avg_rating";
    /**
     * From here on the keys are not final, so any code can reassign them at runtime and change the
     * key that every later reader uses.
     */
    public static String KEY_ANSWER_ID = "answer_id";
    public static String KEY_TAB_POSITION = "tabposition";
    public static String KEY_IS_COMING_FROM_ANSWER = "is_coming_from_answer";
    public static String KEY_QUESTION_FLAG = "question_flag";
    public static String KEY_IS_IMMEDIATE = "is_immediate";
    public static String KEY_QUESTION_COLOR = "question_color";
    public static String KEY_QUESTION_CATEGORY_COLOR = "question_category_color";
    public static String KEY_ANSWER_TYPE = "answer_type";
    public static String KEY_QUESTION_ID = "question_id";
    public static String KEY_QUESTION_IMAGE = "question_image";
    public static String KEY_QUESTION_DATE = "question_date";
    public static String KEY_QUESTION_CATEGORY = "question_category";
    public static String KEY_QUESTION_TYPE = "question_type";
    /**
     * Values need not match their names, as here and with KEY_CMS_TEXT; the value string is the
     * actual key.
     */
    public static String KEY_QUESTION = "answer_question";
    public static String KEY_QUESTION_DESCRIPTION = "answer_question_description";
    public static String KEY_CMS_TITLE = "cms_title";
    public static String KEY_CMS_TEXT = "cms_link";
    public static String KEY_CONTACT_NUMBER = "contactNumber";
    public static String KEY_COUNTRY_CODE = "countryCode";

}
