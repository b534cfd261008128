-- Sample content of the prepackaged database assets/questions.db (the build
-- run: sqlite3 assets/questions.db < src/main/db/questions.sql). Made-up sample data, not the real
-- question bank. The schema is AppDatabase version 5 exactly as DatabaseSchemaCallback creates and
-- validates it. Codes: question.category / *.vehicle_type = VehicleType.code (BIKE 0, CAR 1, ADI 2,
-- PCV 3, LGV 4); question_topic = TopicEnum.code; correct_choice = Choice.code (A 0 .. D 3);
-- hazard_video.category = HazardMainCategory.code (INTRODUCTION 0, DVSA_LICENSED 1, BONUS_CLIPS 2,
-- EXTRA_CLIPS 3); dvsa_category = HazardDvsaCategory.code (RESIDENTIAL 0, RURAL_ROADS 1, MOTORWAYS 2,
-- TRICKY_CONDITIONS 3); rule_topic.type = RuleTopicType.code (INTRODUCTION 0, RULES 1, SUBTOPIC 2,
-- ANNEXES 3).
PRAGMA foreign_keys = ON;
BEGIN TRANSACTION;
CREATE TABLE IF NOT EXISTS `accident_report` (`date` INTEGER NOT NULL, `serialized_data` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL);
CREATE INDEX IF NOT EXISTS `index_accident_report_date` ON `accident_report` (`date`);
CREATE TABLE IF NOT EXISTS `exam_question` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `choice` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `question`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE INDEX IF NOT EXISTS `index_exam_question_position` ON `exam_question` (`position` ASC);
CREATE TABLE IF NOT EXISTS `exam_hazard_history` (`vehicle_type` INTEGER NOT NULL, `result` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL);
CREATE INDEX IF NOT EXISTS `index_exam_hazard_history_timestamp` ON `exam_hazard_history` (`timestamp`);
CREATE TABLE IF NOT EXISTS `guide` (`_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `pdf_file_name` TEXT NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`_id`));
CREATE TABLE IF NOT EXISTS `hazard_exam_video` (`id` INTEGER NOT NULL, `score` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `hazard_video`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE TABLE IF NOT EXISTS `hazard_video` (`id` INTEGER NOT NULL, `clip_name` TEXT NOT NULL, `file_name` TEXT NOT NULL, `score_start` INTEGER NOT NULL, `score_step` REAL NOT NULL, `category` INTEGER NOT NULL, `dvsa_category` INTEGER, `size` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_hazard_video_category` ON `hazard_video` (`category`);
CREATE INDEX IF NOT EXISTS `index_hazard_video_dvsa_category` ON `hazard_video` (`dvsa_category`);
CREATE TABLE IF NOT EXISTS `road_sign` (`_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `image_file_name` TEXT NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`_id`));
CREATE INDEX IF NOT EXISTS `index_road_sign_category_id` ON `road_sign` (`category_id`);
CREATE TABLE IF NOT EXISTS `road_signs_category` (`_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `completed_percentage` REAL NOT NULL, PRIMARY KEY(`_id`));
CREATE TABLE IF NOT EXISTS `rule` (`_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `rules_topic_id` INTEGER NOT NULL, PRIMARY KEY(`_id`));
CREATE INDEX IF NOT EXISTS `index_rule_rules_topic_id` ON `rule` (`rules_topic_id`);
CREATE TABLE IF NOT EXISTS `rule_topic` (`_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `image` TEXT, `from_rule` INTEGER, `to_rule` INTEGER, `has_subtopics` INTEGER NOT NULL, `parent_topic_id` INTEGER, `type` INTEGER NOT NULL, PRIMARY KEY(`_id`));
CREATE INDEX IF NOT EXISTS `index_rule_topic_type` ON `rule_topic` (`type`);
CREATE INDEX IF NOT EXISTS `index_rule_topic_parent_topic_id` ON `rule_topic` (`parent_topic_id`);
CREATE TABLE IF NOT EXISTS `session_question` (`session_id` INTEGER NOT NULL, `user_question_id` INTEGER NOT NULL, `choice` INTEGER, `question_index` INTEGER NOT NULL, PRIMARY KEY(`session_id`, `user_question_id`), FOREIGN KEY(`session_id`) REFERENCES `test_session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`user_question_id`) REFERENCES `user_question`(`question_id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE UNIQUE INDEX IF NOT EXISTS `index_session_question_session_id_user_question_id` ON `session_question` (`session_id`, `user_question_id`);
CREATE INDEX IF NOT EXISTS `index_session_question_user_question_id` ON `session_question` (`user_question_id`);
CREATE INDEX IF NOT EXISTS `index_session_question_question_index` ON `session_question` (`question_index`);
CREATE TABLE IF NOT EXISTS `theory_best_result` (`category` INTEGER NOT NULL, `topic` INTEGER NOT NULL, `highest_score` INTEGER NOT NULL, `highest_passed_count` INTEGER NOT NULL, PRIMARY KEY(`category`, `topic`));
CREATE TABLE IF NOT EXISTS `test_session` (`topic` INTEGER NOT NULL, `category` INTEGER NOT NULL, `show_correct_answer` INTEGER NOT NULL, `type` INTEGER NOT NULL, `question_count` INTEGER, `position` INTEGER NOT NULL, `is_finished` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `is_resumable` INTEGER NOT NULL DEFAULT 1);
CREATE UNIQUE INDEX IF NOT EXISTS `index_test_session_topic_category` ON `test_session` (`topic`, `category`);
CREATE TABLE IF NOT EXISTS `user_question` (`question_id` INTEGER NOT NULL, `seen` INTEGER NOT NULL, `flagged` INTEGER NOT NULL, `passed` INTEGER, `attempts` INTEGER NOT NULL, `is_smart_study_eligible` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`question_id`), FOREIGN KEY(`question_id`) REFERENCES `question`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE TABLE IF NOT EXISTS `user_question_for_count` (`question_id` INTEGER NOT NULL, `seen` INTEGER NOT NULL, PRIMARY KEY(`question_id`), FOREIGN KEY(`question_id`) REFERENCES `question`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE TABLE IF NOT EXISTS `practice_hazard_result` (`id` INTEGER NOT NULL, `score` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `hazard_video`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE INDEX IF NOT EXISTS `index_practice_hazard_result_score` ON `practice_hazard_result` (`score`);
CREATE TABLE IF NOT EXISTS `practice_hazard_history` (`vehicle_type` INTEGER NOT NULL, `hazard_id` INTEGER NOT NULL, `score` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`hazard_id`) REFERENCES `hazard_video`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE INDEX IF NOT EXISTS `index_practice_hazard_history_timestamp` ON `practice_hazard_history` (`timestamp`);
CREATE INDEX IF NOT EXISTS `index_practice_hazard_history_hazard_id` ON `practice_hazard_history` (`hazard_id`);
CREATE TABLE IF NOT EXISTS `question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `question_id` TEXT NOT NULL, `category` INTEGER NOT NULL, `question_topic` INTEGER NOT NULL, `correct_choice` INTEGER NOT NULL DEFAULT 0, `question_text` TEXT NOT NULL, `question_type` TEXT NOT NULL, `answer_a` TEXT, `answer_b` TEXT, `answer_c` TEXT, `answer_d` TEXT, `question_explanation` TEXT, `question_image` TEXT, `answer_image_a` TEXT, `answer_image_b` TEXT, `answer_image_c` TEXT, `answer_image_d` TEXT, `question_video` INTEGER, FOREIGN KEY(`question_video`) REFERENCES `question_video`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE INDEX IF NOT EXISTS `index_question_category` ON `question` (`category`);
CREATE INDEX IF NOT EXISTS `index_question_question_video` ON `question` (`question_video`);
CREATE TABLE IF NOT EXISTS `question_video` (`id` INTEGER NOT NULL, `file_name` TEXT NOT NULL, `size` INTEGER NOT NULL, `video_title` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `theory_test_history` (`vehicle_type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `percentage` INTEGER NOT NULL, `test_type` INTEGER NOT NULL, `topic` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL);
CREATE INDEX IF NOT EXISTS `index_theory_test_history_timestamp` ON `theory_test_history` (`timestamp`);
CREATE INDEX IF NOT EXISTS `index_theory_test_history_test_type` ON `theory_test_history` (`test_type`);
CREATE TABLE IF NOT EXISTS `topic_order` (`topic` INTEGER NOT NULL, `category` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`category`, `topic`, `position`));
CREATE INDEX IF NOT EXISTS `index_topic_order_topic` ON `topic_order` (`topic`);
CREATE INDEX IF NOT EXISTS `index_topic_order_category` ON `topic_order` (`category`);
CREATE INDEX IF NOT EXISTS `index_topic_order_position` ON `topic_order` (`position`);
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd1dea84dbab43545082f163a337bc28c');

-- Videos of the car video questions (downloaded by file_name; size is the file's exact length).
INSERT INTO question_video (id, file_name, size, video_title) VALUES
(1, 'video_question_01.mp4', 20480, 'Bus pulling away'),
(2, 'video_question_02.mp4', 21504, 'Cyclist at a junction'),
(3, 'video_question_03.mp4', 22528, 'Parked van on a narrow road'),
(4, 'video_question_04.mp4', 23552, 'Pedestrian crossing at night');

-- Questions that only come with the database: car video questions and ADI questions. The text
-- questions of the other vehicle types are loaded from assets/question_files at first launch.
INSERT INTO question (id, question_id, category, question_topic, correct_choice, question_text, question_type, answer_a, answer_b, answer_c, answer_d, question_explanation, question_image, answer_image_a, answer_image_b, answer_image_c, answer_image_d, question_video) VALUES
(1, 'VQ1001', 1, 36, 1, 'Watch the clip. A bus ahead signals to pull away from a stop. What should you do?', 'Mark one answer', 'Speed up and pass the bus', 'Give way to the bus if it is safe to do so', 'Sound your horn and keep going', 'Flash your headlights at the bus driver', 'Give way to buses signalling to move off from a stop whenever you can do so safely.', NULL, NULL, NULL, NULL, NULL, 1),
(2, 'VQ1002', 1, 36, 2, 'Watch the clip. A cyclist is waiting at the junction on your left. What is the main hazard?', 'Mark one answer', 'The parked cars on the right', 'The traffic lights ahead', 'The cyclist may pull out in front of you', 'The road surface', 'The cyclist may not have seen you and could move out into your path.', NULL, NULL, NULL, NULL, NULL, 2),
(3, 'VQ1003', 1, 36, 0, 'Watch the clip. A van is parked on a narrow road. What should you be ready for?', 'Mark one answer', 'A pedestrian stepping out from in front of the van', 'The van moving off quickly', 'A change in the speed limit', 'Roadworks ahead', 'Parked vehicles hide pedestrians, so slow down and be ready to stop.', NULL, NULL, NULL, NULL, NULL, 3),
(4, 'VQ1004', 1, 36, 3, 'Watch the clip. You approach a zebra crossing at night. What should you do?', 'Mark one answer', 'Keep your speed up to clear the crossing', 'Switch to full beam headlights', 'Wave the pedestrian across', 'Slow down and be ready to stop for anyone waiting', 'Be ready to stop for people waiting at a zebra crossing, especially when it is hard to see them.', NULL, NULL, NULL, NULL, NULL, 4),
(5, 'ADI1001', 2, 14, 1, 'When should you check your mirrors before moving off?', 'Mark one answer', 'Only when other traffic is present', 'Always, before signalling and moving off', 'Only on busy roads', 'Never, if you have looked over your shoulder', 'Check your mirrors and blind spot every time before moving off.', NULL, NULL, NULL, NULL, NULL, NULL),
(6, 'ADI1002', 2, 14, 0, 'What is the correct order for a safe routine when changing direction?', 'Mark one answer', 'Mirrors, signal, manoeuvre', 'Signal, manoeuvre, mirrors', 'Manoeuvre, mirrors, signal', 'Signal, mirrors, manoeuvre', 'The mirrors, signal, manoeuvre routine keeps other road users informed.', NULL, NULL, NULL, NULL, NULL, NULL),
(7, 'ADI1003', 2, 15, 2, 'What does a red traffic light mean?', 'Mark one answer', 'Go if the way is clear', 'Prepare to go', 'Stop and wait behind the stop line', 'Give way to traffic from the right', 'A red light means stop: wait behind the white stop line.', NULL, NULL, NULL, NULL, NULL, NULL),
(8, 'ADI1004', 2, 15, 3, 'Why should a learner look well ahead when steering?', 'Mark one answer', 'To save fuel', 'To use the horn less', 'To keep the engine cool', 'To plan early and keep a smooth course', 'Looking well ahead helps learners plan and steer smoothly.', NULL, NULL, NULL, NULL, NULL, NULL),
(9, 'ADI1005', 2, 16, 0, 'How long is a full driving licence test result valid for an application?', 'Mark one answer', 'Two years', 'Six months', 'Five years', 'Ten years', 'A pass certificate must be used to apply for a full licence within two years.', NULL, NULL, NULL, NULL, NULL, NULL),
(10, 'ADI1006', 2, 16, 1, 'A pupil has a hearing impairment. What should the instructor do?', 'Mark one answer', 'Refuse to teach the pupil', 'Agree clear visual signals before the lesson', 'Shout the instructions', 'Only teach on quiet roads', 'Agreeing simple visual signals in advance makes the lesson clear and safe.', NULL, NULL, NULL, NULL, NULL, NULL),
(11, 'ADI1007', 2, 17, 2, 'Which method helps a pupil learn a new skill best?', 'Mark one answer', 'Long lectures with no practice', 'Correcting every small fault at once', 'Explain, demonstrate, then let the pupil practise', 'Driving the route for the pupil', 'Explanation and demonstration followed by practice builds skill step by step.', NULL, NULL, NULL, NULL, NULL, NULL),
(12, 'ADI1008', 2, 17, 3, 'Where can instructors find the official rules for all road users?', 'Mark one answer', 'In a car manual', 'In a road atlas', 'In a newspaper', 'In The Highway Code', 'The Highway Code sets out the rules for all road users.', NULL, NULL, NULL, NULL, NULL, NULL);

-- Hazard perception clips: one introduction, three DVSA licensed clips per DVSA category, bonus and
-- extra clips. score_start and score_step are seconds into the clip (the score is 5 down to 1 over
-- five windows of score_step from score_start); size is the exact byte length of the file.
INSERT INTO hazard_video (id, clip_name, file_name, score_start, score_step, category, dvsa_category, size) VALUES
(1, 'Introduction', 'hazard_intro.mp4', 5, 2.0, 0, NULL, 40960),
(2, 'Clip 1', 'hazard_clip_02.mp4', 12, 1.5, 1, 0, 30720),
(3, 'Clip 2', 'hazard_clip_03.mp4', 18, 1.5, 1, 0, 31744),
(4, 'Clip 3', 'hazard_clip_04.mp4', 24, 1.0, 1, 0, 32768),
(5, 'Clip 4', 'hazard_clip_05.mp4', 15, 1.5, 1, 1, 33792),
(6, 'Clip 5', 'hazard_clip_06.mp4', 20, 2.0, 1, 1, 34816),
(7, 'Clip 6', 'hazard_clip_07.mp4', 9, 1.5, 1, 1, 35840),
(8, 'Clip 7', 'hazard_clip_08.mp4', 30, 2.0, 1, 2, 36864),
(9, 'Clip 8', 'hazard_clip_09.mp4', 22, 1.5, 1, 2, 37888),
(10, 'Clip 9', 'hazard_clip_10.mp4', 14, 1.0, 1, 2, 38912),
(11, 'Clip 10', 'hazard_clip_11.mp4', 26, 1.5, 1, 3, 39936),
(12, 'Clip 11', 'hazard_clip_12.mp4', 17, 2.0, 1, 3, 40960),
(13, 'Clip 12', 'hazard_clip_13.mp4', 11, 1.5, 1, 3, 41984),
(14, 'Bonus clip 1', 'hazard_clip_14.mp4', 16, 1.5, 2, NULL, 43008),
(15, 'Bonus clip 2', 'hazard_clip_15.mp4', 21, 1.5, 2, NULL, 44032),
(16, 'Bonus clip 3', 'hazard_clip_16.mp4', 13, 2.0, 2, NULL, 45056),
(17, 'Extra clip 1', 'hazard_clip_17.mp4', 19, 1.5, 3, NULL, 46080),
(18, 'Extra clip 2', 'hazard_clip_18.mp4', 25, 1.0, 3, NULL, 47104),
(19, 'Extra clip 3', 'hazard_clip_19.mp4', 10, 1.5, 3, NULL, 48128);

-- Every clip needs its practice result row (score 0): the clip lists join on it.
INSERT INTO practice_hazard_result (id, score) VALUES
(1, 0), (2, 0), (3, 0), (4, 0), (5, 0), (6, 0), (7, 0), (8, 0), (9, 0), (10, 0),
(11, 0), (12, 0), (13, 0), (14, 0), (15, 0), (16, 0), (17, 0), (18, 0), (19, 0);

-- Highway Code: an introduction (type 0), seventeen rule parts (type 1; the signs and signals
-- ones last, from position 15, where the hub opens them) with their subtopics (type 2) and two
-- annexes (type 3). image is a drawable name or NULL.
-- Rule HTML shows images from assets/highway_code/images.
INSERT INTO rule_topic (_id, title, image, from_rule, to_rule, has_subtopics, parent_topic_id, type) VALUES
(1, 'Introduction', NULL, NULL, NULL, 0, NULL, 0),
(2, 'Rules for pedestrians', NULL, 1, 4, 1, NULL, 1),
(3, 'Rules for drivers and motorcyclists', NULL, 7, 12, 1, NULL, 1),
(4, 'General guidance', NULL, 1, 3, 0, 2, 2),
(5, 'Crossing the road', NULL, 4, 4, 0, 2, 2),
(6, 'Vehicle condition', NULL, 7, 7, 0, 3, 2),
(7, 'Lighting requirements', NULL, 12, 12, 0, 3, 2),
(8, 'Annex 1. You and your bicycle', NULL, NULL, NULL, 0, NULL, 3),
(9, 'Annex 2. Motorcycle licence requirements', NULL, NULL, NULL, 0, NULL, 3),
(10, 'Rules for cyclists', NULL, 13, 13, 1, NULL, 1),
(11, 'Rules for motorcyclists', NULL, 14, 14, 1, NULL, 1),
(12, 'Using the road', NULL, 15, 15, 1, NULL, 1),
(13, 'Motorways', NULL, 16, 16, 1, NULL, 1),
(14, 'Rules for users of powered wheelchairs', NULL, 36, 36, 1, NULL, 1),
(15, 'Rules about animals', NULL, 47, 47, 1, NULL, 1),
(22, 'Rules for horse riders', NULL, 52, 52, 1, NULL, 1),
(23, 'General rules for all drivers and riders', NULL, 103, 103, 1, NULL, 1),
(24, 'Road users requiring extra care', NULL, 204, 204, 1, NULL, 1),
(25, 'Driving in adverse weather conditions', NULL, 226, 226, 1, NULL, 1),
(26, 'Waiting and parking', NULL, 238, 238, 1, NULL, 1),
(27, 'Breakdowns and incidents', NULL, 274, 274, 1, NULL, 1),
(28, 'Road works and level crossings', NULL, 288, 288, 1, NULL, 1),
(29, 'Light signals controlling traffic', NULL, NULL, NULL, 1, NULL, 1),
(30, 'Traffic signs', NULL, NULL, NULL, 1, NULL, 1),
(16, 'Overall guidance', NULL, 13, 13, 0, 10, 2),
(17, 'Riding in the dark', NULL, 14, 14, 0, 11, 2),
(18, 'Overtaking', NULL, 15, 15, 0, 12, 2),
(19, 'Joining the motorway', NULL, 16, 16, 0, 13, 2),
(20, 'Traffic light signals', NULL, NULL, NULL, 0, 29, 2),
(21, 'Signs giving orders', NULL, NULL, NULL, 0, 30, 2),
(31, 'Mobility scooters', NULL, 36, 36, 0, 14, 2),
(32, 'Dogs on the road', NULL, 47, 47, 0, 15, 2),
(33, 'Riding on the road', NULL, 52, 52, 0, 22, 2),
(34, 'Signals', NULL, 103, 103, 0, 23, 2),
(35, 'Older drivers', NULL, 204, 204, 0, 24, 2),
(36, 'Fog', NULL, 226, 226, 0, 25, 2),
(37, 'Parking at night', NULL, 238, 238, 0, 26, 2),
(38, 'Warning triangles', NULL, 274, 274, 0, 27, 2),
(39, 'Road works', NULL, 288, 288, 0, 28, 2);

INSERT INTO rule (_id, title, description, is_read, rules_topic_id) VALUES
(1, 'About this guide', '<p>This sample guide explains the rules that apply to everyone who uses the road.</p>', 0, 1),
(2, 'Who the rules are for', '<p>The rules apply to pedestrians, cyclists, horse riders, motorcyclists and drivers.</p>', 0, 1),
(3, 'Rule 1', '<p>Use the pavement where there is one. If there is none, keep to the right-hand side of the road.</p>', 0, 4),
(4, 'Rule 2', '<p>Wear something bright or fluorescent in daylight and reflective material in the dark.</p>', 0, 4),
(5, 'Rule 3', '<p>Keep young children close to you and hold their hands near traffic.</p>', 0, 4),
(6, 'Rule 4', '<p>Look for a safe place to cross: a zebra, pelican or puffin crossing is best.</p>', 0, 5),
(7, 'Rule 13', '<p>Cyclists should wear a helmet and light-coloured or fluorescent clothing.</p>', 0, 16),
(8, 'Rule 14', '<p>Riding in the dark, wear reflective clothing and keep your lights clean.</p>', 0, 17),
(9, 'Rule 7', '<p>Keep lights, windows, mirrors and number plates clean and working.</p>', 0, 6),
(10, 'Rule 15', '<p>Before overtaking, make sure the road ahead is clear far enough.</p>', 0, 18),
(11, 'Rule 16', '<p>Join the motorway from the slip road, giving way to traffic already on it.</p>', 0, 19),
(12, 'Red, amber, green', '<p>Red means stop. Wait behind the stop line.</p><img src="traffic_lights.png" alt="Traffic lights"/>', 0, 20),
(13, 'Circles give orders', '<p>Signs with red circles are mostly prohibitive.</p>', 0, 21),
(124, 'Rule 12', '<p>Keep your lights in good order, see <a href="/guidance/the-highway-code/annex-6-vehicle-maintenance-safety-and-security">Annex 6</a>.</p>', 0, 7),
(14, 'Cycle maintenance', '<p>Make sure your bicycle is the right size and that the brakes work well.</p>', 0, 8),
(15, 'Lights and reflectors', '<p>At night a bicycle must have front and rear lights and a red rear reflector.</p>', 0, 8),
(16, 'Learner motorcyclists', '<p>Learner riders must complete compulsory basic training before riding on the road.</p>', 0, 9),
(17, 'Passengers', '<p>Learner riders must not carry a pillion passenger.</p>', 0, 9),
(18, 'Rule 36', '<p>Powered wheelchairs must not go faster than 4 mph on pavements.</p>', 0, 31),
(19, 'Rule 47', '<p>Keep dogs on a short lead on the pavement and near the road.</p>', 0, 32),
(20, 'Rule 52', '<p>Wear a helmet and light-coloured clothing when riding a horse.</p>', 0, 33),
(21, 'Rule 103', '<p>Signal to warn others of what you intend to do.</p>', 0, 34),
(22, 'Rule 204', '<p>Take particular care near older drivers and learner drivers.</p>', 0, 35),
(23, 'Rule 226', '<p>Use dipped headlights when visibility is seriously reduced.</p>', 0, 36),
(24, 'Rule 238', '<p>Park with your sidelights on at night where the speed limit is over 30 mph.</p>', 0, 37),
(25, 'Rule 274', '<p>Place a warning triangle at least 45 metres behind your broken-down vehicle.</p>', 0, 38),
(26, 'Rule 288', '<p>Keep to the lower speed limit where there are road works.</p>', 0, 39);

-- Highway Code guides; each opens assets/highway_code/guides/<pdf_file_name>.pdf.
INSERT INTO guide (_id, title, pdf_file_name, is_read) VALUES
(1, 'Know your traffic signs', 'know_your_traffic_signs', 0),
(2, 'Road safety for new drivers', 'road_safety_new_drivers', 0),
(3, 'Preparing for the practical test', 'practical_test_preparation', 0);

-- Road signs by category (ids 1 and 2 are the categories remote config can unlock).
INSERT INTO road_signs_category (_id, name, completed_percentage) VALUES
(1, 'Warning signs', 0.0),
(2, 'Regulatory signs', 0.0),
(3, 'Direction signs', 0.0),
(4, 'Road markings', 0.0);

INSERT INTO road_sign (_id, name, description, image_file_name, category_id) VALUES
(1, 'Crossroads', 'Warns of a crossroads ahead.', 'sign_crossroads', 1),
(2, 'Bend to the right', 'Warns of a bend to the right ahead.', 'sign_bend_right', 1),
(3, 'Slippery road', 'The road surface ahead may be slippery.', 'sign_slippery_road', 1),
(4, 'Stop and give way', 'Stop at the line and give way to traffic on the major road.', 'sign_stop', 2),
(5, 'No entry', 'No entry for vehicular traffic.', 'sign_no_entry', 2),
(6, 'Maximum speed 30', 'The speed limit is 30 mph.', 'sign_speed_30', 2),
(7, 'Motorway ahead', 'Direction to a motorway.', 'sign_motorway_ahead', 3),
(8, 'Town centre', 'Direction to the town centre.', 'sign_town_centre', 3),
(9, 'Ring road', 'Direction to the ring road.', 'sign_ring_road', 3),
(10, 'Give way line', 'Give way to traffic on the major road.', 'marking_give_way', 4),
(11, 'Double white lines', 'Do not cross or straddle the solid line on your side.', 'marking_double_white', 4),
(12, 'Box junction', 'Do not enter the box unless your exit is clear.', 'marking_box_junction', 4);

-- Order of the theory topics in the topic lists (the rows the 1 to 2 migration writes).
INSERT INTO topic_order(position, topic, category) VALUES (1,0,0),(2,1,0),(3,33,0),(4,9,0),(5,10,0),(6,3,0),(7,13,0),(8,6,0),(9,37,0),(10,11,0),(11,5,0),(12,8,0),(13,7,0),(14,2,0),(15,4,0),(16,35,0),(1,14,2),(2,15,2),(3,16,2),(4,17,2),(1,36,1),(2,0,1),(3,1,1),(4,9,1),(5,10,1),(6,3,1),(7,13,1),(8,6,1),(9,11,1),(10,5,1),(11,8,1),(12,7,1),(13,2,1),(14,4,1),(15,12,1),(1,28,4),(2,20,4),(3,18,4),(4,25,4),(5,26,4),(6,4,4),(7,27,4),(8,22,4),(9,12,4),(10,24,4),(11,2,4),(12,21,4),(13,23,4),(14,7,4),(1,28,3),(2,20,3),(3,18,3),(4,25,3),(5,19,3),(6,26,3),(7,4,3),(8,27,3),(9,22,3),(10,24,3),(11,2,3),(12,21,3),(13,23,3),(14,7,3);

-- The theory tutor's video lessons (TheoryTutorDao). Not part of the Room schema: version 5 neither
-- creates nor validates this table, so only this prepackaged database holds it. topic_type is the
-- TheoryTutorTopicType name; size is the video file's exact length; viewed is 0/1.
CREATE TABLE IF NOT EXISTS `theory_tutor_clip` (`clip_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `topic_type` TEXT NOT NULL, `position` INTEGER NOT NULL, `viewed` INTEGER NOT NULL DEFAULT 0, `file_name` TEXT NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`clip_id`));
CREATE INDEX IF NOT EXISTS `index_theory_tutor_clip_topic_type` ON `theory_tutor_clip` (`topic_type`);
INSERT INTO theory_tutor_clip (clip_id, title, topic_type, position, viewed, file_name, size) VALUES
(1, 'Staying alert on long journeys', 'ALERTNESS', 1, 0, 'tutor_alertness_01.mp4', 25600),
(2, 'Distractions at the wheel', 'ALERTNESS', 2, 0, 'tutor_alertness_02.mp4', 26624),
(3, 'Patience with other road users', 'ATTITUDE', 1, 0, 'tutor_attitude_01.mp4', 27648),
(4, 'Following distances', 'SAFETY_MARGINS', 1, 0, 'tutor_safety_margins_01.mp4', 28672),
(5, 'Stopping in wet weather', 'SAFETY_MARGINS', 2, 0, 'tutor_safety_margins_02.mp4', 29696),
(6, 'Spotting developing hazards', 'HAZARD_AWARENESS', 1, 0, 'tutor_hazard_awareness_01.mp4', 30720),
(7, 'Joining the motorway', 'MOTORWAY_RULES', 1, 0, 'tutor_motorway_rules_01.mp4', 31744),
(8, 'Signs that give orders', 'ROAD_AND_TRAFFIC_SIGNS', 1, 0, 'tutor_road_signs_01.mp4', 32768);

COMMIT;
PRAGMA user_version = 5;
