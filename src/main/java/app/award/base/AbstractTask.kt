/*
 * Declares an empty abstract base class with no members or behavior.
 */
package app.award.base

abstract class AbstractTask
