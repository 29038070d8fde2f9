// Names the compiled Kotlin code uses for the course sheets' Java classes (detail sheet, editor sheet, day cell restart).
package unnamed

typealias b02 = CourseDetailContent
typealias zz1 = CourseEditorContent
typealias wz1 = CalendarDayFunction
